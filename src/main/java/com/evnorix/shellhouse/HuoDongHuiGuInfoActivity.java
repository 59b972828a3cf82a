/*
 * Shows a review of one activity: a WebView header with the server's HTML detail, then a paged
 * list of comments, plus a bottom dialog for posting a new comment. onCreate binds the views,
 * initview builds the list and its listeners, and getdata fetches the detail. getdata's onFinally
 * then starts the first comment load, so comments are fetched even when the detail request fails.
 * The refresh listener, the scroll listener, a successful post and getpl all share pager, datas
 * and isLoadingMore. pager always holds the next page to request. The activity's "id" intent extra
 * is the article id sent with every request.
 */
package com.evnorix.shellhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

public class HuoDongHuiGuInfoActivity extends BaseActivity {

    @Bind(R.id.recycle_lisst)
    RecyclerView recycleLisst;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    WebView webView;
    /**
     * This is the next page to request. It starts at 1 and is reset to 1 by a refresh or a
     * successful post. getpl increments it only after it accepts a page.
     */
    private int pager = 1;
    /**
     * Holds every comment loaded so far across pages. It is cleared only when page 1 is accepted,
     * so a refresh replaces the list instead of appending to it.
     */
    ArrayList<PingLunList.DataBean.DataBan> datas = new ArrayList<>();
    /**
     * Keeps the scroll listener to one load-more request at a time. getpl's onFinally clears it,
     * whether the request succeeded or failed.
     */
    private boolean isLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_dong_hui_gu_info);
        // Binding must come before initview, which dereferences recycleLisst and swipeRefresh
        // straight away.
        ButterKnife.bind(this);
        changeTitle("活动回顾");
        initview();
        getdata();
    }

    private void initview() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        linearLayoutManager = new LinearLayoutManager(this);
        recycleLisst.setLayoutManager(linearLayoutManager);
        recycleLisst.setFocusableInTouchMode(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets pager without checking isLoadingMore. A reply for an older page
                // still in flight is then dropped by the page check in getpl.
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
                // Loads more only while scrolling down and within two items of the end. The item
                // count includes the header. Example: header plus 20 comments gives total 21, so a
                // load starts once position 19 is visible.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getpl();
                    }
                }
            }
        });
        // The header is handed to the adapter, so the event detail scrolls with the comments.
        // webView is taken from this header, not from the activity layout.
        View inflate = View.inflate(this, R.layout.info_huodongtop, null);
        webView = (WebView) inflate.findViewById(R.id.tv_jieshao);

        mAdapterex = SlimAdapter.create(SlimAdapterEx.class)
                .addHeader(inflate)
                .register(R.layout.item_pingjia, new SlimInjector<PingLunList.DataBean.DataBan>() {
                    @Override
                    public void onInject(final PingLunList.DataBean.DataBan data, IViewInjector injector) {
                        CircleImageView img = injector.findViewById(R.id.img_pji);
                        TextView huifunum = injector.findViewById(R.id.tv_huifunum);
                        View cb = injector.findViewById(R.id.cb_zan);
                        // The like control is hidden for every comment in this list.
                        cb.setVisibility(View.GONE);
                        // The reply-count label appears unless the count string is exactly "0". It
                        // reads, for example, "查看全部3条回复".
                        if (!"0".equals(data.getComment_num())) {
                            huifunum.setVisibility(View.VISIBLE);
                            huifunum.setText("查看全部" + data.getComment_num() + "条回复");
                        } else {
                            huifunum.setVisibility(View.GONE);
                        }
                        CommonUtil.setcimg(baseContext, data.getUser_logo(),R.drawable.ic_action_bk_085, img);

                        injector.text(R.id.tv_pjcontent, data.getContent())
                                .text(R.id.tv_pjname, data.getUser_nickname())
                                .text(R.id.tv_time, data.getCreate_time())
                                .clicked(R.id.ll_pj, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(baseContext, PingLunInfoActivity.class).putExtra("tag", "1").putExtra("id", data.getId()).putExtra("article_id", getIntent().getStringExtra("id")));
                                    }
                                })
                                .clicked(R.id.tv_huifunum, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(baseContext, PingLunInfoActivity.class).putExtra("tag", "1").putExtra("id", data.getId()).putExtra("article_id", getIntent().getStringExtra("id")));
                                    }
                                })
                                .clicked(R.id.tv_huifu, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(baseContext, PingLunInfoActivity.class).putExtra("tag", "1").putExtra("id", data.getId()).putExtra("article_id", getIntent().getStringExtra("id")));
                                    }
                                });

                    }
                })
                .attachTo(recycleLisst);

    }

    @OnClick(R.id.tv_pj)
    public void onClick() {
        // The view is inflated before the dialog is built, so onCreateView returns the same
        // instance whose EditText and Button are wired below.
        final View view = View.inflate(baseContext, R.layout.dia_pj, null);
        final EditText et_content = view.findViewById(R.id.et_content);
        Button bt = view.findViewById(R.id.bt_fabu);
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
            public void onClick(View view) {
                // A user counts as logged in only when the "login" preference equals 1. Otherwise
                // a toast is shown and LoginActivity opens, while the dialog stays open.
                if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                    CommonUtil.showToast(baseContext, "请先登录");
                    startActivity(new Intent(baseContext, LoginActivity.class));
                } else {
                    // Empty text sends nothing and shows no message.
                    if (!TextUtils.isEmpty(et_content.getText().toString())) {
                        // mRequest is a shared field that each request method overwrites. It is
                        // handed to getRequest right after it is built.
                        mRequest = NoHttp.createStringRequest(HttpIp.comments, Const.POST);
                        mRequest.add("cate", "1");
                        mRequest.add("type", "1");
                        mRequest.add("article_id", getIntent().getStringExtra("id"));
                        mRequest.add("content", et_content.getText().toString());

                        // doWork is left empty. All result handling sits in onFinally, which runs
                        // for both success and error codes.
                        getRequest(new CustomHttpListener<HuoDongInfo>(baseContext, true, HuoDongInfo.class) {

                            @Override
                            public void doWork(HuoDongInfo mHuoDongInfo, String code) {


                            }

                            @Override
                            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                                super.onFinally(obj, code, isNetSucceed);

                                // The server's msg is shown from onFinally so it appears for both
                                // success and error codes. A null obj means there is no JSON to
                                // read.
                                if (obj != null) {
                                    try {
                                        showtoa(obj.getString("msg"));
                                        // A code of "1" marks a successful post. The keyboard is
                                        // hidden, the dialog closed, and the comments reloaded
                                        // from page 1 so the new comment appears.
                                        if ("1".equals(obj.getString("code"))) {
                                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_content.getWindowToken(), 0);//隐藏软键盘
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
        // Focus and the input method are requested as the dialog opens, so the user can type at
        // once.
        et_content.setFocusable(true);
        et_content.requestFocus();
        showInputMethodWindow();
    }

    public void getdata() {

        mRequest = NoHttp.createStringRequest(HttpIp.activity_detail, Const.POST);
        mRequest.add("type", "2");
        mRequest.add("id", getIntent().getStringExtra("id"));

        getRequest(new CustomHttpListener<HuoDongInfo>(baseContext, true, HuoDongInfo.class) {

            @Override
            public void doWork(HuoDongInfo mHuoDongInfo, String code) {
                // The HTML is loaded only when the code is "1". A null base URL means relative
                // links in the HTML have no base to resolve against.
                if ("1".equals(mHuoDongInfo.getCode())) {
                    webView.loadDataWithBaseURL(null, mHuoDongInfo.getData().getDetail(), "text/html", "utf-8", null);

                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // The first comment load starts here, with pager still at its initial 1.
                getpl();

            }
        }, true);

    }

    public void getpl() {
        mRequest = NoHttp.createStringRequest(HttpIp.comment_list, Const.POST);

        mRequest.add("type", "1");
        // Pages are 20 comments each. page is the current pager value, for example 2 after the
        // first page has been accepted.
        mRequest.add("page", pager);
        mRequest.add("per_page", 20);
        mRequest.add("article_id", getIntent().getStringExtra("id"));
        // A reply for a page asked before pager was reset (a refresh during a load-more) is
        // dropped, so it is not taken for page 1.
        final int page = pager;

        getRequest(new CustomHttpListener<PingLunList>(baseContext, true, PingLunList.class) {

            @Override
            public void doWork(PingLunList data, String code) {
                if ("1".equals(data.getCode()) && page == pager) {
                    // Example: with pager at 1, datas is cleared, the 20 new comments are added,
                    // and pager becomes 2. The next scroll load then asks for page 2.
                    if (pager == 1) {
                        datas.clear();
                    }
                    datas.addAll(data.getData().getData());
                    mAdapterex.updateData(datas).notifyDataSetChanged();
                    pager++;
                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // The refresh spinner and the load-more guard are both released here, for success,
                // error and network failure alike.
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;

            }
        }, false);

    }

}
