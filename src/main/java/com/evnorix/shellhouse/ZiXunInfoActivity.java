/*
 * Shows a detail page whose HTML body comes from CommonUtil.getlifeinfo, keyed by the "tag" and
 * "id" extras, in a web view set up by websetting. The tag also picks the title and, for "1", the
 * title-bar icon. tasg carries the state reported by getlifeinfo and later by setdianzan, and it
 * is handed to the popup opened by the icon, so the popup reflects the latest state. The progress
 * bar follows page loading through the chrome client.
 */
package com.evnorix.shellhouse;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PoPuUtilsBase;
import com.evnorix.utils.PreferencesUtils;

public class ZiXunInfoActivity extends BaseActivity {

    @Bind(R.id.web_about)
    WebView webAbout;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.img_title_rigth)
    ImageView imgTitleRigth;
    /**
     * Stays "" until the fetch reports "1" for isCollect or setdianzan returns a value, and then
     * holds that value.
     */
    public String tasg = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_xun_info);
        ButterKnife.bind(this);
        WebSettings webSettings = webAbout.getSettings();
        websetting(webSettings, webAbout);
        // A switch on a String throws NullPointerException when the "tag" extra is absent, so
        // callers must pass it. Tags other than "1" and "2" keep the default title and icon.
        switch (getIntent().getStringExtra("tag")) {
            case "1":
                imgTitleRigth.setImageResource(R.drawable.trid);
                changeTitle("资讯详情");
                break;
            case "2":
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    changeTitle("贝壳life详情");
                } else {
                    changeTitle(getIntent().getStringExtra("title"));
                }
                break;
        }
        CommonUtil.getlifeinfo(baseContext, new PoPuUtilsBase.scCallBack() {
            @Override
            public void doWork(String content, String isCollect) {
                // A null base URL makes the page load as about:blank.
                webAbout.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                // Any value other than "1" leaves tasg unchanged.
                if ("1".equals(isCollect)) {
                    tasg = isCollect;
                }
            }
        }, getIntent().getStringExtra("tag"), getIntent().getStringExtra("id"));
        webAbout.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100 and shown with the current percentage for any lower
                // value, so it reappears if a later load starts.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


        });

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void websetting(WebSettings webSettings, WebView web) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pages loaded over HTTPS may not pull in HTTP resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        //支持JS
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);

        // The setSupportZoom(true) call further down overrides this. Zoom ends up enabled with
        // built-in gestures, while the on-screen zoom buttons stay hidden.
        webSettings.setSupportZoom(false);
        //设置定位
        webSettings.setGeolocationEnabled(true);

        //设置出来能够放大网页
        webSettings.setSupportZoom(true);

        //开启缩放控件
        webSettings.setBuiltInZoomControls(true);

        webSettings.setLoadWithOverviewMode(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // High, extra-high and TV densities get FAR, medium gets MEDIUM and low gets CLOSE. Any
        // other density, such as 480 dpi, falls through to MEDIUM.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }

    @OnClick(R.id.img_title_rigth)
    public void onClick() {
        // The callback checks only login: any stored "login" value other than 1 shows a toast and
        // sends the user to LoginActivity.
        PoPuUtilsBase.showjubaodia(baseContext, 5, tasg, new PoPuUtilsBase.BriCallBack() {
            @Override
            public void doWork(String s) {
                if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                    showtoa("请先登录");
                    StartActivity(LoginActivity.class);
                } else {
                    // setdianzan's result replaces tasg, so the next popup opens with the updated
                    // state.
                    CommonUtil.setdianzan(baseContext, new PoPuUtilsBase.BriCallBack() {
                        @Override
                        public void doWork(String s) {
                            tasg = s;
                        }
                    }, "1", getIntent().getStringExtra("id"));
                }

            }
        });

    }
}
