/*
 * Shows HTML in a web view and picks its source from the "tag" intent extra: server detail content
 * for tags 1, 3 and 6, the agreement text for tag 2, a URL for tag 4, inline content for tag 5,
 * and a CommonUtil callback result for tag 7. onCreate binds the views and configures the
 * WebSettings through websetting. It then dispatches on the tag and finally installs a chrome
 * client that drives the progress bar. The four request methods each refill the shared mRequest,
 * send it through getRequest, and load the response content only when its code is "1".
 */
package com.evnorix.shellhouse;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.model.Comment;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PoPuUtilsBase;
import com.yolanda.nohttp.NoHttp;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.web_about)
    WebView webAbout;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Public static handle on the most recently created instance. onDestroy clears it only if it
     * still refers to the instance being destroyed.
     */
    public static Activity webac;

    /**
     * Matches the annotation on websetting, which it calls. The annotation only informs lint, and
     * websetting guards its Lollipop-only call at runtime itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        webac = this;
        // Settings are applied before the switch loads anything, so every branch renders with
        // JavaScript, DOM storage and the zoom setup already in place.
        websetting(webAbout.getSettings(), webAbout);
        // The tag extra selects the content source. A tag that matches no case leaves the page
        // empty, but it still gets the progress listener installed below.
        switch (getIntent().getStringExtra("tag")) {
            case "1":
                changeTitle("详情");
                getinfo();
                break;

            case "2":

                changeTitle("用户使用协议");
                getabout();
                break;

            case "3":

                changeTitle("详情");
                gettw();
                break;
            case "4":

                changeTitle("详情");
                webAbout.loadUrl(getIntent().getStringExtra("url"));
                // Overriding with view.loadUrl and returning true keeps every link the user
                // follows inside this web view rather than leaving it to the system.
                webAbout.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                break;

            case "5":
                changeTitle("详情");
                // The content extra is raw HTML; with a null base URL the page gets about:blank as
                // its base.
                webAbout.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
                break;
            case "6":
                changeTitle("详情");
                getpush();
                break;

            case "7":
                changeTitle("关于贝壳");

                // The third argument "4" is passed through to CommonUtil.getdata. The callback's
                // parameter, named time, carries the HTML that is loaded.
                CommonUtil.getdata(baseContext, new PoPuUtilsBase.BriCallBack() {
                    @Override
                    public void doWork(String time) {
                        webAbout.loadDataWithBaseURL(null, time, "text/html", "utf-8", null);
                    }
                }, "4");
                break;
        }
        // Installed after the switch, so it applies to every branch, including tag 4 whose load
        // has already been started.
        webAbout.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value of 100 hides the bar. Any lower value shows it again at that value, so
                // 40 shows the bar at 40 and a later 100 hides it.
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
        // setMixedContentMode exists only from Lollipop on. With NEVER_ALLOW, an HTTPS page will
        // not load HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局
        webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);// 支持javascript
        // File access is disabled in all three forms, so loaded pages cannot reach local files
        // through file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Later calls override earlier ones. Zoom support ends up enabled with built-in zoom
        // gestures on, while the on-screen zoom buttons stay hidden by
        // setDisplayZoomControls(false) above.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setGeolocationEnabled(true);// 启用地理定位
        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int mDensity = metrics.densityDpi;

        // Density buckets map to zoom levels: high, extra-high and TV use FAR, medium uses MEDIUM
        // and low uses CLOSE. Any other density, such as xxhigh at 480 dpi, falls through to
        // MEDIUM.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {

            webSettings.setDefaultZoom(ZoomDensity.FAR);

        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {

            webSettings.setDefaultZoom(ZoomDensity.MEDIUM);

        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {

            webSettings.setDefaultZoom(ZoomDensity.CLOSE);

        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {

            webSettings.setDefaultZoom(ZoomDensity.FAR);

        } else if (mDensity == DisplayMetrics.DENSITY_TV) {

            webSettings.setDefaultZoom(ZoomDensity.FAR);

        } else {

            webSettings.setDefaultZoom(ZoomDensity.MEDIUM);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check means that destroying an older instance after a newer one was created
        // leaves the newer handle in place.
        if (webac == this) {
            webac = null;
        }
    }

    /**
     * Posts the id extra to the help-detail endpoint and renders the returned content. mRequest is
     * shared, so it must be filled before getRequest sends it. A reply whose code is not "1"
     * leaves the view unchanged.
     */
    public void getinfo() {
        mRequest = NoHttp.createStringRequest(HttpIp.help_detail, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<Comment>(baseContext, true, Comment.class) {

            @Override
            public void doWork(Comment data, String code) {
                if ("1".equals(data.getCode())) {
                    webAbout.loadDataWithBaseURL(null, data.getData().getContent(), "text/html", "utf-8", null);
                }
            }

        }, true);
    }

    /**
     * Same flow as getinfo, but against the carousel detail endpoint; it is used for tag 3.
     */
    public void gettw() {
        mRequest = NoHttp.createStringRequest(HttpIp.carousel_detail, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<Comment>(baseContext, true, Comment.class) {

            @Override
            public void doWork(Comment data, String code) {
                if ("1".equals(data.getCode())) {
                    webAbout.loadDataWithBaseURL(null, data.getData().getContent(), "text/html", "utf-8", null);
                }
            }

        }, true);
    }

    /**
     * Same flow against the push detail endpoint, again keyed by the id extra; it is used for tag
     * 6.
     */
    public void getpush() {
        mRequest = NoHttp.createStringRequest(HttpIp.push_detail, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<Comment>(baseContext, true, Comment.class) {

            @Override
            public void doWork(Comment data, String code) {
                if ("1".equals(data.getCode())) {
                    webAbout.loadDataWithBaseURL(null, data.getData().getContent(), "text/html", "utf-8", null);
                }
            }

        }, true);
    }

    /**
     * Sends a fixed type of 1 instead of an id extra. It serves tag 2 and renders the reply the
     * same way as the detail requests.
     */
    public void getabout() {
        mRequest = NoHttp.createStringRequest(HttpIp.abouts, Const.POST);
        mRequest.add("type", 1);
        getRequest(new CustomHttpListener<Comment>(baseContext, true, Comment.class) {

            @Override
            public void doWork(Comment data, String code) {
                if ("1".equals(data.getCode())) {
                    webAbout.loadDataWithBaseURL(null, data.getData().getContent(), "text/html", "utf-8", null);
                }
            }

        }, true);
    }
}
