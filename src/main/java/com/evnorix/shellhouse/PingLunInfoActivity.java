/*
 * Shows one comment as a list header with its replies beneath, loads the replies page by page, and
 * lets the user like items and post replies. onCreate builds the header and adapter in initview
 * and then calls getdata; the page-1 reply fills the header, stores pingLunInfo and restarts the
 * reply list, and later pages are appended as the list nears its end. pager, isLoadingMore and
 * datas are shared by the refresh, scroll and reply paths. Replies go through showpl, which opens
 * a bottom sheet and keeps it in dialog, then huifu, which posts the text and on success closes
 * the sheet and reloads from page 1.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.evnorix.MyView.CircleImageView;
import com.evnorix.model.HuoDongInfo;
import com.evnorix.model.PingLunInfo;
import com.evnorix.model.PingLunList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PoPuUtilsBase;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimAdapterEx;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.json.JSONObject;

public class PingLunInfoActivity extends BaseActivity {

    @Bind(R.id.recycle_lisst)
    RecyclerView recycleLisst;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private TextView bt_huifu;
    private TextView huifu;
    /**
     * Header views for the main comment, written by getdata only when page 1 is taken.
     */
    private TextView nicheng, content, time;
    /**
     * Next page to ask for: starts at 1, is set back to 1 by a refresh or a posted reply, and
     * advances only after getdata takes a page.
     */
    private int pager = 1;
    /**
     * Set when a scroll starts a load-more and cleared in getdata's onFinally, so a burst of
     * scroll events sends one request.
     */
    private boolean isLoadingMore = false;
    CheckBox cb_zan;
    /**
     * Bottom sheet from the latest showpl call; huifu's onFinally hides the keyboard through its
     * window and dismisses it.
     */
    BottomBaseDialog dialog;
    /**
     * Last accepted comment_detail reply; null until the first page arrives, so each click handler
     * that reads it checks for null first.
     */
    PingLunInfo pingLunInfo;
    /**
     * Reply rows in page order; emptied only when page 1 is taken, while like clicks change its
     * items in place.
     */
    ArrayList<PingLunList.DataBean.DataBan> datas = new ArrayList<>();
    CircleImageView img_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_lun_info);
        ButterKnife.bind(this);
        changeTitle("评论详情");
        // initview must come first, because it creates the header views and adapter that getdata's
        // reply writes to.
        initview();
        getdata();
    }

    private void initview() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts at page 1; getdata empties datas when that page comes
                // back.
                pager = 1;
                getdata();
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        recycleLisst.setLayoutManager(linearLayoutManager);
        recycleLisst.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The counts include the header, so with the header and 15 replies total is 16 and
                // a load-more starts once position 14 or later is visible while scrolling down.
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata();
                    }
                }
            }
        });
        // The header reuses the reply-row layout; viewb is shown only here, and the reply count is
        // hidden as in the rows.
        View view = View.inflate(this, R.layout.item_pingjia, null);

        View viewb = view.findViewById(R.id.viewb);
        viewb.setVisibility(View.VISIBLE);
        view.findViewById(R.id.ll_pj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pingLunInfo != null) {
                    // Replying to the main comment passes the intent's id as the source id, so
                    // huifu sends that id as both parent_parent_id and source_id.
                    showpl(pingLunInfo.getData().getUser_nickname(), getIntent().getStringExtra("id"), pingLunInfo.getData().getUid());
                }
            }
        });
        nicheng = (TextView) view.findViewById(R.id.tv_pjname);
        cb_zan = (CheckBox) view.findViewById(R.id.cb_zan);
        // The like box shows only when the intent's tag is 3; the same tag goes out as type in the
        // requests.
        if (!"3".equals(getIntent().getStringExtra("tag"))) {
            cb_zan.setVisibility(View.GONE);
        }
        content = (TextView) view.findViewById(R.id.tv_pjcontent);
        time = (TextView) view.findViewById(R.id.tv_time);
        huifu = (TextView) view.findViewById(R.id.tv_huifunum);
        bt_huifu = (TextView) view.findViewById(R.id.tv_huifu);
        img_photo = (CircleImageView) view.findViewById(R.id.img_pji);
        huifu.setVisibility(View.GONE);


        // The header is added as the adapter's first item ahead of the reply rows, and the adapter
        // is attached to the list before getdata's reply can update it.
        mAdapterex = SlimAdapter.create(SlimAdapterEx.class).addHeader(view).register(R.layout.item_pingjia, new SlimInjector<PingLunList.DataBean.DataBan>() {
            @Override
            public void onInject(final PingLunList.DataBean.DataBan data, final IViewInjector injector) {
                CircleImageView img = injector.findViewById(R.id.img_pji);
                TextView huifunum = injector.findViewById(R.id.tv_huifunum);
                TextView tv_pjcontent = injector.findViewById(R.id.tv_pjcontent);

                // A reply aimed at another reply shows the author's name, 回复@, the target's name
                // and the text; with an empty target name only the text is shown.
                if (!TextUtils.isEmpty(data.getSource().getSource_user_nickname())){
                    tv_pjcontent.setText(data.getUser_nickname() + " 回复@" + data.getSource().getSource_user_nickname() + "： " +data.getContent());
                }else {
                    tv_pjcontent.setText(data.getContent());
                }

                injector.findViewById(R.id.cb_zan).setVisibility(View.GONE);
                CheckBox cb_zan = injector.findViewById(R.id.cb_zan);
                cb_zan.setText(data.getPraise_num());
                // Visibility and checked state are set both ways because rows are recycled, so a
                // row must not keep another item's state.
                if (!"3".equals(getIntent().getStringExtra("tag"))) {
                    cb_zan.setVisibility(View.GONE);
                } else {
                    cb_zan.setVisibility(View.VISIBLE);
                }
                if ("1".equals(data.getIs_praise())) {
                    cb_zan.setChecked(true);
                } else {
                    cb_zan.setChecked(false);
                }

                huifunum.setVisibility(View.GONE);
                CommonUtil.setcimg(baseContext, data.getUser_logo(), R.drawable.ic_action_bk_085, img);
                injector.text(R.id.tv_pjname, data.getUser_nickname())
                        .text(R.id.tv_time, data.getCreate_time())
                        .clicked(R.id.ll_pj, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A row reply passes that reply's id and uid as the source, while
                                // huifu still sends the intent's id as parent_parent_id.
                                showpl(data.getUser_nickname(), data.getId(), data.getUid());
                            }
                        })
                        .clicked(R.id.tv_huifu, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showpl(data.getUser_nickname(), data.getId(), data.getUid());
                            }
                        })
                        .clicked(R.id.cb_zan, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With a network state of 0 only a toast is shown; a login
                                // preference other than 1 opens LoginActivity instead of liking.
                                if (CommonUtil.getNetworkState(baseContext) == 0) {
                                    showtoa("请链接网络");
                                } else {
                                    if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                                        CommonUtil.showToast(baseContext, "请先登录");
                                        startActivity(new Intent(baseContext, LoginActivity.class));
                                    } else {

                                        // setdianzan gets 4 and the reply id. A callback value of
                                        // 1 raises praise_num by one, for example "5" to "6", and
                                        // any other value lowers it by one. The new count is
                                        // written into data, which onInject reads again when the
                                        // row is bound.
                                        CommonUtil.setdianzan(baseContext, new PoPuUtilsBase.BriCallBack() {
                                            @Override
                                            public void doWork(String time) {
                                                if ("1".equals(time)) {
                                                    data.setIs_praise("1");
                                                    data.setPraise_num((Integer.parseInt(data.getPraise_num()) + 1) + "");
                                                    ((CheckBox) injector.findViewById(R.id.cb_zan)).setText(data.getPraise_num());
                                                } else {
                                                    data.setIs_praise("0");
                                                    data.setPraise_num((Integer.parseInt(data.getPraise_num()) - 1) + "");
                                                    ((CheckBox) injector.findViewById(R.id.cb_zan)).setText(data.getPraise_num());
                                                }
                                            }
                                        }, "4", data.getId());
                                    }
                                }

                            }
                        });

            }
        }).attachTo(recycleLisst);

        // This is the like box of the header comment. It follows the same flow as a reply row but
        // updates pingLunInfo, so it sends nothing until getdata has succeeded.
        cb_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.getNetworkState(baseContext) == 0) {
                    showtoa("请链接网络");
                } else {
                    if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                        CommonUtil.showToast(baseContext, "请先登录");
                        startActivity(new Intent(baseContext, LoginActivity.class));
                    } else if (pingLunInfo != null) {
                        CommonUtil.setdianzan(baseContext, new PoPuUtilsBase.BriCallBack() {
                            @Override
                            public void doWork(String time) {
                                if ("1".equals(time)) {
                                    pingLunInfo.getData().setIs_praise("1");
                                    pingLunInfo.getData().setPraise_num((Integer.parseInt(pingLunInfo.getData().getPraise_num()) + 1) + "");
                                    cb_zan.setText(pingLunInfo.getData().getPraise_num());
                                } else {
                                    pingLunInfo.getData().setPraise_num((Integer.parseInt(pingLunInfo.getData().getPraise_num()) - 1) + "");
                                    cb_zan.setText(pingLunInfo.getData().getPraise_num());
                                }
                            }
                        }, "4", getIntent().getStringExtra("id"));
                    }
                }
            }
        });
    }

    /**
     * Asks for one page of the comment and its replies: type and id come from the intent, page is
     * the current pager and per_page is fixed at 15.
     */
    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.comment_detail, Const.POST);
        mRequest.add("type", getIntent().getStringExtra("tag"));
        mRequest.add("id", getIntent().getStringExtra("id"));
        mRequest.add("page", pager);
        mRequest.add("per_page", 15);
        // A reply for a page asked before pager was reset (a refresh during a load-more) is
        // dropped, so it is not taken for page 1.
        final int page = pager;
        getRequest(new CustomHttpListener<PingLunInfo>(baseContext, true, PingLunInfo.class) {
            @Override
            public void doWork(PingLunInfo data, String code) {
                // Example: a load-more sent with page 3, then a refresh setting pager to 1. The
                // page-1 reply is taken and pager becomes 2, and the late page-3 reply fails page
                // == pager and is dropped.
                if ("1".equals(data.getCode()) && page == pager) {
                    pingLunInfo = data;
                    // Only page 1 empties datas and refills the header, so a refresh or a posted
                    // reply rebuilds the list from the top.
                    if (pager == 1) {
                        datas.clear();
                        CommonUtil.setcimg(baseContext, data.getData().getUser_logo(), R.drawable.ic_action_bk_085, img_photo);
                        nicheng.setText(data.getData().getUser_nickname());
                        content.setText(data.getData().getContent());
                        time.setText(data.getData().getCreate_time());
                        cb_zan.setText(data.getData().getPraise_num());
                        if ("1".equals(data.getData().getIs_praise())) {
                            cb_zan.setChecked(true);
                        }

                    }
                    datas.addAll(data.getData().getList().getData());
                    // The adapter gets the whole list, and pager advances only after the rows are
                    // in, so the next scroll asks for the following page.
                    mAdapterex.updateData(datas).notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Both are reset here without the code check that doWork makes, so a reply that
                // doWork ignores still ends the spinner and lets the next load-more start.
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;
            }
        }, false);
    }


    /**
     * Bound to tv_pj by the view binder; does the same as tapping the header and does nothing
     * until the first page has loaded.
     */
    @OnClick(R.id.tv_pj)
    public void onClick() {
        if (pingLunInfo != null) {
            showpl(pingLunInfo.getData().getUser_nickname(), getIntent().getStringExtra("id"), pingLunInfo.getData().getUid());
        }
    }


    /**
     * 评论
     */
    public void showpl(String name, final String id, final String uid) {
        // Builds a bottom sheet with a text box whose hint names the person being replied to, and
        // keeps it in dialog for huifu to close.
        final View view = View.inflate(baseContext, R.layout.dia_pj, null);
        final EditText et_content = (EditText) view.findViewById(R.id.et_content);
        et_content.setHint("回复 " + name + "：");
        Button bt = (Button) view.findViewById(R.id.bt_fabu);
        dialog = new BottomBaseDialog(baseContext) {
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
                // Login is checked when Send is pressed, not when the sheet opens; empty text is
                // ignored without a message.
                if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                    CommonUtil.showToast(baseContext, "请先登录");
                    startActivity(new Intent(baseContext, LoginActivity.class));
                } else {
                    if (!TextUtils.isEmpty(et_content.getText().toString())) {
                        // The intent's id always goes as parent_parent_id; the id and uid given to
                        // showpl go as source_id and source_uid.
                        huifu(getIntent().getStringExtra("id"), id, uid, et_content.getText().toString());
                    }
                }
            }
        });
        et_content.setFocusable(true);
        et_content.requestFocus();
        showInputMethodWindow();
    }


    /**
     * Posts a reply with cate 2, the intent's tag as type and its article_id; a null or empty id
     * is left out of the request instead of being sent blank.
     */
    public void huifu(String parent_parent_id, String source_id, String source_uid, String content) {
        mRequest = NoHttp.createStringRequest(HttpIp.comments, Const.POST);
        mRequest.add("cate", "2");
        mRequest.add("type", getIntent().getStringExtra("tag"));
        mRequest.add("article_id", getIntent().getStringExtra("article_id"));
        mRequest.add("content", content);
        if (!TextUtils.isEmpty(parent_parent_id)) {
            mRequest.add("parent_parent_id", parent_parent_id);
        }
        if (!TextUtils.isEmpty(source_id)) {
            mRequest.add("source_id", source_id);
        }
        if (!TextUtils.isEmpty(source_uid)) {
            mRequest.add("source_uid", source_uid);
        }
        getRequest(new CustomHttpListener<HuoDongInfo>(baseContext, true, HuoDongInfo.class) {
            // Nothing happens here; the result is read from the raw JSON in onFinally.
            @Override
            public void doWork(HuoDongInfo data, String code) {


            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // With a null obj the sheet stays open. getString throws when msg or code is
                // missing, and the catch then skips the closing steps.
                if (obj != null) {
                    try {
                        showtoa(obj.getString("msg"));
                        if ("1".equals(obj.getString("code"))) {
                            // On code 1 the keyboard is hidden through the dialog's window before
                            // it is dismissed, and getdata then reloads page 1, which empties and
                            // rebuilds the list.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
                            dialog.dismiss();
                            pager = 1;
                            getdata();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true);
    }

}
