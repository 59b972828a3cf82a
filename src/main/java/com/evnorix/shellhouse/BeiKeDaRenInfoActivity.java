/*
 * Shows one detail record with a paged list of comments below it. initview builds a header view
 * (text fields plus a WebView) and places it as the first row of the same adapter that draws the
 * comment rows. getdata then fetches the detail, and from its onFinally it starts the first
 * comment page through getpl. getpl is shared by pull-to-refresh, scroll-triggered loading and a
 * successful post from the comment dialog. The pager field holds the next page to ask for, and
 * isLoadingMore blocks overlapping scroll loads. The "id" extra of the launching intent keys every
 * request.
 */
package com.evnorix.shellhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.evnorix.MyView.CircleImageView;
import com.evnorix.model.HuoDongInfo;
import com.evnorix.model.PingLunList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimAdapterEx;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.json.JSONObject;

public class BeiKeDaRenInfoActivity extends BaseActivity {

    @Bind(R.id.recycle_lisst)
    RecyclerView recycleLisst;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Next comment page to request, starting at 1. getpl advances it after each accepted page, and
     * a refresh or a posted comment resets it to 1, so the next reply replaces datas instead of
     * appending to it.
     */
    private int pager = 1;
    /**
     * All comment rows loaded so far across pages; the adapter is handed this list on each update.
     */
    ArrayList<PingLunList.DataBean.DataBan> datas = new ArrayList<>();
    /**
     * Set before a scroll-triggered getpl and cleared in that request's onFinally, so scrolling
     * while a page is in flight starts no second request.
     */
    private boolean isLoadingMore = false;
    /**
     * These header text views sit in the inflated header, not the activity layout, so they are
     * found on that view rather than through ButterKnife.
     */
    TextView tv_xuanyan, tv_jineng, tv_mendian, tv_info_name, tv_info_type;
    /**
     * WebView in the header that shows the detail's HTML body.
     */
    WebView webView;

    /**
     * Marked Lollipop-only because initview and websetting carry the same annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bei_ke_da_ren_info);
        ButterKnife.bind(this);
        changeTitle("贝壳达人");
        // initview must run before getdata, because getdata's callback writes into header views
        // and an adapter that initview creates.
        initview();
        getdata();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initview() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        // Kept in a field so the scroll listener can ask it for the item count and the last
        // visible position.
        linearLayoutManager = new LinearLayoutManager(this);
        recycleLisst.setLayoutManager(linearLayoutManager);
        recycleLisst.setFocusableInTouchMode(false);
        // Inflated without a parent and later handed to the adapter as its header row, so its
        // children are found on this view.
        View view = View.inflate(this, R.layout.info_darentop, null);
        webView = (WebView) view.findViewById(R.id.tv_jieshao);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1; getpl's callback then clears datas before adding
                // the new rows.
                pager = 1;
                getpl();
            }
        });
        recycleLisst.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads the next page when scrolling down and the last visible position is within
                // the final two items; for example, with total 21, a last visible position of 19
                // or 20 triggers it. The dy > 0 check keeps upward scrolls and zero-distance calls
                // from firing.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getpl();
                    }
                }
            }
        });
        tv_mendian = (TextView) view.findViewById(R.id.tv_mendian);
        tv_jineng = (TextView) view.findViewById(R.id.tv_jineng);
        tv_xuanyan = (TextView) view.findViewById(R.id.tv_xuanyan);
        tv_info_name = (TextView) view.findViewById(R.id.tv_info_name);
        tv_info_type = (TextView) view.findViewById(R.id.tv_info_type);
        // The WebView is configured here, before getdata loads any content into it.
        websetting(webView.getSettings(), webView);
        // One adapter shows the header view as its first row and each DataBan as an item_pingjia
        // row; attachTo sets it on the RecyclerView.
        mAdapterex = SlimAdapter.create(SlimAdapterEx.class)
                .addHeader(view)
                .register(R.layout.item_pingjia, new SlimInjector<PingLunList.DataBean.DataBan>() {
                    @Override
                    public void onInject(final PingLunList.DataBean.DataBan data, IViewInjector injector) {
                        CircleImageView img = injector.findViewById(R.id.img_pji);
                        TextView huifunum = injector.findViewById(R.id.tv_huifunum);
                        // The like checkbox in the row layout is always hidden on this screen.
                        injector.findViewById(R.id.cb_zan).setVisibility(View.GONE);
                        // comment_num is compared as a string. Exactly "0" hides the reply count,
                        // and any other value shows the link text containing that value.
                        if (!"0".equals(data.getComment_num())) {
                            huifunum.setVisibility(View.VISIBLE);
                            huifunum.setText("查看全部" + data.getComment_num() + "条回复");
                        } else {
                            huifunum.setVisibility(View.GONE);
                        }
                        CommonUtil.setcimg(baseContext, data.getUser_logo(), R.drawable.ic_action_bk_085, img);
                        injector.text(R.id.tv_pjcontent, data.getContent())
                                .text(R.id.tv_pjname, data.getUser_nickname())
                                .text(R.id.tv_time, data.getCreate_time())
                                .clicked(R.id.ll_pj, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(baseContext, PingLunInfoActivity.class).putExtra("tag", "2")
                                                .putExtra("id", data.getId())
                                                .putExtra("article_id", getIntent().getStringExtra("id")));
                                    }
                                })
                                .clicked(R.id.tv_huifunum, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(baseContext, PingLunInfoActivity.class).putExtra("tag", "2")
                                                .putExtra("id", data.getId())
                                                .putExtra("article_id", getIntent().getStringExtra("id")));
                                    }
                                })
                                .clicked(R.id.tv_huifu, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(baseContext, PingLunInfoActivity.class).putExtra("tag", "2")
                                                .putExtra("id", data.getId())
                                                .putExtra("article_id", getIntent().getStringExtra("id")));
                                    }
                                });
                    }
                })
                .attachTo(recycleLisst);
    }

    public void getdata() {
        // Requests the type 3 detail record for the intent's id.
        mRequest = NoHttp.createStringRequest(HttpIp.activity_detail, Const.POST);
        mRequest.add("type", "3");
        mRequest.add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<HuoDongInfo>(baseContext, true, HuoDongInfo.class) {
            @Override
            public void doWork(HuoDongInfo data, String code) {
                // Only a code of "1" fills the header; any other reply leaves the header as
                // inflated.
                if ("1".equals(data.getCode())) {
                    tv_mendian.setText("所在门店：" + data.getData().getShop());
                    tv_jineng.setText("达人技能：" + data.getData().getSkill());
                    // An empty manifesto hides its text view; the text is set in either case.
                    if (TextUtils.isEmpty(data.getData().getManifesto())) {
                        tv_xuanyan.setVisibility(View.GONE);
                    }
                    tv_xuanyan.setText(data.getData().getManifesto());
                    tv_info_name.setText("贝壳达人：" + data.getData().getTitle());
                    tv_info_type.setText("来源：" + data.getData().getSource() + "  时间：" + data.getData().getCreate_time() + "  浏览：" + data.getData().getTotal_rea_num());
                    // The detail field is HTML markup loaded directly as UTF-8 text, with no base
                    // URL.
                    webView.loadDataWithBaseURL(null, data.getData().getDetail(), "text/html", "utf-8", null);
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Starting the comments from onFinally rather than doWork means they load even
                // when the detail reply's code is not "1".
                getpl();
            }
        }, true);
    }

    public void getpl() {
        // Asks for one page of 20 type 2 comments for the intent's id, using the current pager
        // value as the page.
        mRequest = NoHttp.createStringRequest(HttpIp.comment_list, Const.POST);
        mRequest.add("type", "2");
        mRequest.add("page", pager);
        mRequest.add("per_page", 20);
        mRequest.add("article_id", getIntent().getStringExtra("id"));
        // A reply for a page asked before pager was reset (a refresh during a load-more) is
        // dropped, so it is not taken for page 1.
        final int page = pager;
        getRequest(new CustomHttpListener<PingLunList>(baseContext, true, PingLunList.class) {
            @Override
            public void doWork(PingLunList data, String code) {
                // A page is accepted only for code "1" and only while pager still equals the page
                // that was asked for. Page 1 replaces the list and later pages append. pager then
                // moves on: after page 1 arrives it becomes 2, and the next scroll load asks for
                // page 2.
                if ("1".equals(data.getCode()) && page == pager) {
                    if (pager == 1)
                        datas.clear();
                    datas.addAll(data.getData().getData());
                    mAdapterex.updateData(datas).notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Both flags are cleared after every comment request, whichever path started it,
                // so the spinner stops and scroll loading can fire again.
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;
            }
        }, false);
    }

    @OnClick(R.id.tv_pj)
    public void onClick() {
        // The dialog returns this already-inflated view from onCreateView, so et_content and bt
        // are the widgets it shows.
        final View view = View.inflate(baseContext, R.layout.dia_pj, null);
        EditText et_content = (EditText) view.findViewById(R.id.et_content);
        Button bt = (Button) view.findViewById(R.id.bt_fabu);
        final BottomBaseDialog dialog = new BottomBaseDialog(baseContext) {
            @Override
            public View onCreateView() {
                return view;
            }

            @Override
            public void setUiBeforShow() {

            }
        };
        dialog.show();

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a stored login value of 1 counts as logged in. Otherwise the user is sent
                // to LoginActivity and nothing is posted.
                if (!(PreferencesUtils.getInt(baseContext, "login") == 1)) {
                    CommonUtil.showToast(baseContext, "请先登录");
                    startActivity(new Intent(baseContext, LoginActivity.class));
                } else {
                    // Empty input sends nothing and leaves the dialog open; text made only of
                    // spaces is still sent.
                    if (!TextUtils.isEmpty(et_content.getText().toString())) {
                        // Posts the text as a cate 1, type 2 comment on the intent's id.
                        mRequest = NoHttp.createStringRequest(HttpIp.comments, Const.POST);
                        mRequest.add("cate", "1");
                        mRequest.add("type", "2");
                        mRequest.add("article_id", getIntent().getStringExtra("id"));
                        mRequest.add("content", et_content.getText().toString());
                        getRequest(new CustomHttpListener<HuoDongInfo>(baseContext, true, HuoDongInfo.class) {
                            // The reply is handled in onFinally from the raw JSON instead, so the
                            // server's msg is shown whatever the code.
                            @Override
                            public void doWork(HuoDongInfo data, String code) {
                            }

                            @Override
                            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                                super.onFinally(obj, code, isNetSucceed);
                                // The reply's msg is toasted for any non-null reply. Only code "1"
                                // closes the dialog and reloads comments from page 1 so the new
                                // one appears. A missing key throws JSONException, which is caught
                                // below, and the dialog then stays open.
                                if (obj != null) {
                                    try {
                                        showtoa(obj.getString("msg"));
                                        if (("1").equals(obj.getString("code"))) {
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            // Hides the keyboard of the dialog's input, whether or
                                            // not the user has already closed it.
                                            imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                                            dialog.dismiss();
                                            pager = 1;
                                            getpl();
                                            dialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }, true);
                    }
                }
            }
        });
        // Focus goes to the input and the keyboard is shown as soon as the dialog opens.
        et_content.setFocusable(true);
        et_content.requestFocus();
        showInputMethodWindow();
    }

    /**
     * Configures the header WebView: JavaScript and DOM storage on, file access off, a wide
     * viewport with single-column layout, and a default zoom chosen by screen density.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void websetting(WebSettings webSettings, WebView web) {
        // Mixed content mode only exists from Lollipop on, so it is set behind a runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTP resources inside an HTTPS page are not loaded.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true); //开启 DOM storage API 功能
        webSettings.setJavaScriptEnabled(true); //设置为true, 启用JavaScript执行。默认的是false。
        webSettings.setAllowFileAccess(false); //禁止WebView使用File协议
        // Pages from file URLs may not read other file URLs or any other origin either.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);//设置WebView是否应使用其内置的变焦机制
        webSettings.setSupportZoom(false); //设置此WebView是否支持缩放
        webSettings.setGeolocationEnabled(true); //允许使用定位服务
        // These later calls take effect: zoom ends up supported, with built-in pinch zoom on and
        // the on-screen buttons hidden by the earlier setDisplayZoomControls(false).
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        WebSettings.TextSize textSize = WebSettings.TextSize.NORMAL;
        webSettings.setTextSize(textSize);
        // Together with the wide viewport, this starts pages zoomed out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Default zoom is chosen from densityDpi: 240, XHIGH (320) and TV (213) get FAR, 120 gets
        // CLOSE, and 160 and every other value get MEDIUM.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }
}
