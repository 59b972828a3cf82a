package com.evnorix.shellhouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.evnorix.nohttp.CallServer;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.nohttp.CustomHttpListenermoney;
import com.evnorix.share.Params;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.MD5Utils;
import com.evnorix.utils.Nonce;
import com.yolanda.nohttp.rest.Request;

import net.idik.lib.slimadapter.SlimAdapterEx;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: baseContext (this), the screen's request mRequest and getRequest to sign and
 * queue it, the shared title bar (changeTitle), toasts, and the list of open screens that
 * clearActivity finishes.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {
    private static final List<Activity> activities = new ArrayList<>();

    public Context baseContext;
    public Request<String> mRequest;
    public LinearLayoutManager linearLayoutManager, linearLayoutManager2;
    public SlimAdapterEx mAdapterex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContext = this;
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    /** Adds the signing headers (as App.getRequest does) to a request. */
    public static void signRequest(Context context, Request<String> request) {
        String nonce = Nonce.getNonce();
        String times = Nonce.gettimes();
        request.addHeader("XX-Timestamp", times);
        request.addHeader("XX-Signature", MD5Utils.md5Password(times + nonce + Params.app_token));
        request.addHeader("XX-Nonce", nonce);
        request.addHeader("device", "android");
        request.addHeader("version", CommonUtil.getVersion(context));
    }

    /** Signs and queues mRequest; CallServer adds the login token. */
    public <T> void getRequest(CustomHttpListener<T> customHttpListener, boolean isShowLoading) {
        signRequest(this, mRequest);
        CallServer.getRequestInstance().add(this, mRequest, customHttpListener, isShowLoading);
    }

    public <T> void getRequest(CustomHttpListenermoney<T> customHttpListener, boolean isShowLoading) {
        signRequest(this, mRequest);
        CallServer.getRequestInstance().add(this, mRequest, customHttpListener, isShowLoading);
    }

    /** Sets the title bar text; its back arrow closes the screen. */
    public void changeTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.img_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showtoa(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void StartActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showInputMethodWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /** Swipe-to-close is not offered, so there is nothing to switch. */
    public void setEnableGesture(boolean enable) {
    }

    /** Colours the status bar with the app's main colour. */
    public void initSystemBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.main));
        }
    }

    /** Finishes every open screen. */
    public static void clearActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
