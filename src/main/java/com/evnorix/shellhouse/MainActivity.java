/*
 * Hosts the app's four bottom tabs and its startup work. onCreate binds views, selects the first
 * tab through init, requests the banner list, routes a banner tap passed in the launch intent,
 * checks for a newer app version and applies the stored push preference. Tab switching runs
 * through onCheckedChanged, which adds each tab's fragment once and afterwards only hides and
 * shows it; the fourth tab requires the stored login flag to equal 1. The version result is kept
 * in banBen so the inner update popup can build its text and link from it. Back presses go through
 * a two-press exit guarded by a static flag.
 */
package com.evnorix.shellhouse;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.evnorix.fragment.fragment2new;
import com.evnorix.fragment.fragment3;
import com.evnorix.fragment.fragment4;
import com.evnorix.fragment.fragmentc1;
import com.evnorix.model.ADDataM;
import com.evnorix.model.BanBen;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.Datas;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PoPuUtilsBase;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @Bind(R.id.rb_main_check_1)
    RadioButton rbMainCheck1;
    @Bind(R.id.rb_main_check_4)
    RadioButton rbMainCheck4;
    @Bind(R.id.rg_main_check)
    RadioGroup rgMainCheck;
    /**
     * Static handle to the running instance, assigned on every onCreate, so it always points to
     * the newest MainActivity; cleared when that instance is destroyed.
     */
    public static Activity mainac;
    /**
     * Reassigned at the start of every onCheckedChanged; a nested call made through performClick
     * replaces it before the outer call returns.
     */
    private FragmentTransaction transaction;

    /**
     * Tab fragments, each created and added to fl_main_fragment the first time its tab is
     * selected, then kept and only hidden or shown.
     */
    fragmentc1 fr1;

    fragment2new fr2;
    fragment3 fr3;
    fragment4 fr4;
    /**
     * Fragment currently shown; null until the first tab selection, so the first transaction hides
     * nothing.
     */
    private Fragment fragement;

    /**
     * Static so the timer thread and every instance see the same value; true during the 2000 ms
     * window after a first back press.
     */
    private static Boolean isExit = false;
    /**
     * Set by the version callback before the update popup is created, because onCreatePopupView
     * reads it.
     */
    private BanBen banBen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before init, which registers on rgMainCheck and clicks rbMainCheck1.
        ButterKnife.bind(this);
        setEnableGesture(false);
        init();
        getData();
        mainac = this;
        initSystemBar();
        initIntentData();
        // A null version shows nothing; otherwise the app's own version from CommonUtil.getVersion
        // is compared with the server's version_number.
        CommonUtil.getversion(baseContext, new PoPuUtilsBase.VersionCallBack() {
            @Override
            public void doWork(final BanBen version) {
                if (version!=null){
                    banBen = version;
                    // The popup appears only when checkVersion returns true for this pair.
                    if (CommonUtil.checkVersion(CommonUtil.getVersion(MainActivity.this),version.getData().getAndroid().getVersion_number())){
                mQuickCustomPopup = new UpdateCustomPop(baseContext);
                mQuickCustomPopup.alignCenter(true)       //true-中心对齐 false-依靠在anchorView的左边
                        .anchorView(rbMainCheck1)
                        .gravity(Gravity.BOTTOM)     //依赖View的显示位置 Gravity.TOP | Gravity.LEFT
                        .offset(0, 0)               //x,y轴的偏移量
                        .showAnim(new BounceTopEnter())   //正在显示的动画
                        .dismissAnim(new SlideBottomExit())  //dismiss的动画
                        .dimEnabled(false)           //当Popup显示时背景是否变暗
                        .show();
                // With constraint "1", any dismissal of the popup, from either button, clears the
                // activity stack, finishes this activity and ends the process.
                mQuickCustomPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if ("1".equals(version.getData().getAndroid().getConstraint())) {
                            BaseActivity.clearActivity();
                            finish();
                            System.exit(0);
                        }
                    }
                });
                    }
                }

            }
        });
        // When the stored "push" flag reads false, JPush is resumed; when it reads true, JPush is
        // stopped.
        if (!PreferencesUtils.getBoolean(baseContext,"push")){
            JPushInterface.resumePush(baseContext);
        } else {
            JPushInterface.stopPush(baseContext);
        }
    }



    UpdateCustomPop mQuickCustomPopup;
    /**
     * Update prompt whose content, cancel visibility and download link all come from banBen.
     */
    public class UpdateCustomPop extends BasePopup<UpdateCustomPop> {
        Context context;

        public UpdateCustomPop(Context context) {
            super(context);

        }

        @Override
        public View onCreatePopupView() {
            View inflate = View.inflate(baseContext, R.layout.popu_gengxin, null);
            TextView tvCancel = (TextView)inflate.findViewById(R.id.tv_quxiao);
            TextView textView = (TextView)inflate.findViewById(R.id.tv_content);
            TextView bt = (TextView)inflate.findViewById(R.id.tv_gengxin);
            // The cancel view is made visible only for constraint "0"; no other value changes its
            // visibility here, so otherwise it keeps whatever the layout sets.
            if ("0".equals(banBen.getData().getAndroid().getConstraint())){
                tvCancel.setVisibility(View.VISIBLE);
            }
            textView.setText(banBen.getData().getAndroid().getContent());
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Dismisses the popup, then opens version_url through an ACTION_VIEW intent.
                   dismiss();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banBen.getData().getAndroid().getVersion_url())));
                }
            });
           tvCancel.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                 dismiss();
               }
           });
            return inflate;
        }

        @Override
        public void setUiBeforShow() {

        }
    }


    /**
     * Posts the banner-list request; mRequest and getRequest come from BaseActivity.
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.banner_list, Const.POST);
        // If the network request fails, the response cached under the URL key is returned instead.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setCacheKey(HttpIp.banner_list);
        getRequest(new CustomHttpListener<ADDataM>(baseContext, true, ADDataM.class) {
            @Override
            public void doWork(ADDataM response, String code) {
//                       调用工具类将数据保存到sp
                PreferencesUtils.putObject(baseContext, "ADData", response);
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean BooleanByJSON) {
                super.onFinally(jsonObject, code, BooleanByJSON);
                Log.d("ContentValues", "onFinally: ddd");

                // Any code other than "1" relaunches MainActivity once and finishes this one, so
                // onCreate and this request run again; the relaunched one does not relaunch again.
                if (!"1".equals(code) && !getIntent().getBooleanExtra("relaunched", false)){
                    startActivity(new Intent(baseContext, MainActivity.class).putExtra("relaunched", true));
                    finish();
                }
            }
        }, false);
    }
    /**
     * Handles a launch intent carrying Type "2", a serialized ADData and an Index into its banner
     * list, and opens the screen that banner points to.
     */
    private void initIntentData() {
        String string_Type = "-1";
        ADDataM seria = null;
        int index = 0;
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // getExtras() is null when the intent has no extras; the resulting exception is
                // caught and resets Type to "-1", so nothing is opened.
                string_Type = intent.getExtras().getString("Type");
                if (!TextUtils.isEmpty(string_Type) && TextUtils.equals(string_Type, "2")) {
                    seria = (ADDataM) intent.getExtras().getSerializable("ADData");
                    index = intent.getExtras().getInt("Index");
                }

            } catch (Exception e) {
                e.printStackTrace();
                string_Type = "-1";
                index = 0;
            }
            if (!TextUtils.isEmpty(string_Type) && TextUtils.equals(string_Type, "2")) {
                if (seria != null) {

                    // redirect_type picks the target: types 1 to 5 open a list screen when
                    // redirect is empty or "0", and a detail screen with that id otherwise; 7 and
                    // 8 open WebViewActivity; any other type opens nothing. For example, Index 1
                    // with redirect_type "2" and redirect "15" starts HuoDongHuiGuInfoActivity
                    // with id "15".
                    switch (seria.getData().getBanner().get(index).getRedirect_type()){
                        case "1":
                            if (TextUtils.isEmpty(seria.getData().getBanner().get(index).getRedirect())||"0".equals(seria.getData().getBanner().get(index).getRedirect())){
                                StartActivity(PaiDuiActivity.class);
                            }else {
                                Intent intent2 = new Intent(baseContext, PaiDuiInfoActivity.class);
                                intent2.putExtra("id", seria.getData().getBanner().get(index).getRedirect());
                                startActivity(intent2);
                            }

                            break;
                        case "2":
                            if (TextUtils.isEmpty(seria.getData().getBanner().get(index).getRedirect())||"0".equals(seria.getData().getBanner().get(index).getRedirect())){
                                StartActivity(HuoDongHuiGuActivity.class);
                            }else {
                                Intent intent2 = new Intent(baseContext, HuoDongHuiGuInfoActivity.class);
                                intent2.putExtra("id", seria.getData().getBanner().get(index).getRedirect());
                                startActivity(intent2);
                            }
                            break;
                        case "3":
                            if (TextUtils.isEmpty(seria.getData().getBanner().get(index).getRedirect())||"0".equals(seria.getData().getBanner().get(index).getRedirect())){
                                StartActivity(BeiKeDaRenActivity.class);
                            }else {
                                Intent intent2 = new Intent(baseContext, BeiKeDaRenInfoActivity.class);
                                intent2.putExtra("id", seria.getData().getBanner().get(index).getRedirect());
                                startActivity(intent2);
                            }
                            break;

                        // Types 4 and 5 share ZiXunInfoActivity and differ only in the tag extra,
                        // "2" versus "1".
                        case "4":
                            if (TextUtils.isEmpty(seria.getData().getBanner().get(index).getRedirect())||"0".equals(seria.getData().getBanner().get(index).getRedirect())){
                                StartActivity(LifeActivity.class);
                            }else {
                                Intent intent2 = new Intent(baseContext, ZiXunInfoActivity.class);
                                intent2.putExtra("id", seria.getData().getBanner().get(index).getRedirect());
                                intent2.putExtra("tag", "2");
                                startActivity(intent2);
                            }
                            break;
                        case "5":
                            if (TextUtils.isEmpty(seria.getData().getBanner().get(index).getRedirect())||"0".equals(seria.getData().getBanner().get(index).getRedirect())){
                                StartActivity(InformationActivity.class);
                            }else {
                                Intent intent2 = new Intent(baseContext, ZiXunInfoActivity.class);
                                intent2.putExtra("id", seria.getData().getBanner().get(index).getRedirect());
                                intent2.putExtra("tag", "1");
                                startActivity(intent2);
                            }
                            break;
                        // Type 7 passes redirect_url as "url" with tag "4", while type 8 passes
                        // redirect as "id" with tag "3".
                        case "7":
                            Intent intent2 = new Intent(baseContext, WebViewActivity.class);
                            intent2.putExtra("url", seria.getData().getBanner().get(index).getRedirect_url());
                            intent2.putExtra("tag", "4");
                            startActivity(intent2);
                            break;
                        case "8":
                            Intent intent3 = new Intent(baseContext, WebViewActivity.class);
                            intent3.putExtra("id", seria.getData().getBanner().get(index).getRedirect());
                            intent3.putExtra("tag", "3");
                            startActivity(intent3);
                            break;
                    }

                }
            }
        }

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this activity while logged out with the fourth tab checked switches back to
        // the first tab.
        if (!(PreferencesUtils.getInt(baseContext, "login") == 1) && rbMainCheck4.isChecked())
            rbMainCheck1.performClick();
    }

    private void init() {
        Datas.setdatass();
        rgMainCheck.setOnCheckedChangeListener(this);
        // The listener is registered first, so this click runs onCheckedChanged and adds the first
        // fragment.
        rbMainCheck1.performClick();
        // On every onCreate where the stored login flag is not 1, Nonce.dellogin runs.
        if (!(PreferencesUtils.getInt(baseContext, "login") == 1))
            Nonce.dellogin(baseContext);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each change uses a fresh transaction that hides the current fragment, adds the selected
        // one on first use and shows it.
        transaction = getSupportFragmentManager().beginTransaction();

        if (fragement != null) {
            transaction.hide(fragement);
        }
        // Reads the group's checked id rather than checkedId; both name the same button when the
        // group calls this.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_main_check_1:
                if (fr1 == null) {
                    fr1 = fragmentc1.instantiation();
                    transaction.add(R.id.fl_main_fragment, fr1);
                }
                fragement = fr1;
                transaction.show(fragement);
                break;

            case R.id.rb_main_check_2:
                if (fr2 == null) {
                    fr2 = fragment2new.instantiation();
                    transaction.add(R.id.fl_main_fragment, fr2);
                }
                fragement = fr2;
                transaction.show(fragement);
                break;
            case R.id.rb_main_check_3:
                if (fr3 == null) {
                    fr3 = fragment3.instantiation();
                    transaction.add(R.id.fl_main_fragment, fr3);
                }
                fragement = fr3;
                transaction.show(fragement);
                break;
            case R.id.rb_main_check_4:
                // Not logged in: fall back to the first tab and open the login screen
                if (!(PreferencesUtils.getInt(baseContext, "login") == 1)) {
                    // performClick re-enters onCheckedChanged, which commits its own transaction
                    // for the first tab. Returning here leaves this outer transaction uncommitted,
                    // so the hide above is never applied.
                    rbMainCheck1.performClick();
                    StartActivity(LoginActivity.class);
                    return;
                }
                if (fr4 == null) {
                    fr4 = fragment4.instantiation();
                    transaction.add(R.id.fl_main_fragment, fr4);
                }
                fragement = fr4;
                transaction.show(fragement);
                break;
        }
        // commitAllowingStateLoss lets the commit run even after the activity's state has been
        // saved, at the cost of losing this change if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on. super.onKeyDown is never called, and false is returned
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click(); // 调用双击退出函数
        }
        return false;
    }

    private void exitBy2Click() {
        Timer tExit = null;
        // A first press sets the flag, shows the toast and schedules a reset after 2000 ms; a
        // second press inside that window exits. For example, presses at 0 s and 1.5 s exit, while
        // a second press at 2.5 s only shows the toast again.
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            final Timer timer = tExit;
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    // Cancelling the timer ends its background thread once the one-shot reset has
                    // run.
                    timer.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {
            // Finishes this activity, clears the others through clearActivity and ends the
            // process.
            finish();
            clearActivity();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The relaunch in getData can start the new MainActivity, whose onCreate sets mainac,
        // before this one is destroyed; the check keeps that newer reference.
        if (mainac == this) {
            mainac = null;
        }
    }
}
