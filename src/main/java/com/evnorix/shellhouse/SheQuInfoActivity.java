/*
 * Displays one community post, picked by the launching Intent's "id" extra, as a list whose header
 * holds the post and whose rows are its comments. onCreate binds the views, then initview builds
 * the header, the adapter and the header and list listeners, and getdata fetches the post; its
 * onFinally starts getpl, so the first comments page is asked for only after the post request
 * ends. getpl is where datas is filled, driven by pull-to-refresh, by scrolling near the end and
 * by a successful new comment, all sharing pager and isLoadingMore. Header actions wait for
 * sheQuInfo, which stays null until the post loads.
 */
package com.evnorix.shellhouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.evnorix.MyView.CircleImageView;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.model.HuoDongInfo;
import com.evnorix.model.PingLunList;
import com.evnorix.model.SheQuInfo;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PoPuUtilsBase;
import com.evnorix.utils.PreferencesUtils;
import com.photoview.demo.ImagePagerActivity;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimAdapterEx;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.json.JSONObject;

public class SheQuInfoActivity extends BaseActivity {
    @Bind(R.id.recycle_lisst)
    RecyclerView recycleLisst;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Header views are not bound by annotation; initview finds them in the inflated header layout,
     * so they are null before initview runs, and getdata's callback relies on that order.
     */
    CircleImageView img;
    TextView time, zannum, content, liulan, tv_nicheng,tv_guanzhu;
    LinearLayout ll_zanlist, ll_zanmore;
    CustomGridView gv_img;
    @Bind(R.id.img_title_rigth)
    ImageView imgTitleRigth;
    private Drawable drawable;

    /**
     * Post detail from the last successful getdata reply; null until then, which is why each
     * header action checks it before acting.
     */
    SheQuInfo sheQuInfo;
    boolean isfrist = true;
    /**
     * pager is the next 1-based comments page getpl asks for: refresh and a posted comment reset
     * it to 1, and each accepted page raises it by one.
     */
    private int pager = 1, iposition;
    /**
     * All comment rows loaded so far, in page order; getpl hands this list to the adapter and
     * clears it when page 1 arrives.
     */
    ArrayList<PingLunList.DataBean.DataBan> datas = new ArrayList<>();
    /**
     * Set before a scroll-triggered getpl and cleared in its onFinally, so scrolling keeps one
     * load-more request in flight at a time.
     */
    private boolean isLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_qu_info);
        // Binding has to come before the title image and initview use the bound fields, or they
        // would still be null.
        ButterKnife.bind(this);
        changeTitle("玩转社区");
        imgTitleRigth.setImageResource(R.drawable.trid);
        // initview runs first because getdata's reply writes into the header views and adapter
        // that initview creates.
        initview();
        getdata();
    }

    private void initview() {
        imgTitleRigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored login value other than 1 counts as logged out: a toast, then the login
                // screen, and no menu.
                if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                    CommonUtil.showToast(baseContext, "请先登录");
                    startActivity(new Intent(baseContext, LoginActivity.class));
                } else {
                    if (sheQuInfo != null) {
                        // The menu variant is 6 for other users' posts and 1 when the saved uid
                        // equals the post author's uid; the post's is_collect value is passed
                        // along too.
                        int type = 6;
                        if (PreferencesUtils.getInt(baseContext, "login") == 1 && PreferencesUtils.getString(baseContext, "uid").equals(sheQuInfo.getData().getUid())) {
                            type = 1;
                        }
                        PoPuUtilsBase.showjubaodia(baseContext, type, sheQuInfo.getData().getIs_collect(), new PoPuUtilsBase.BriCallBack() {
                            @Override
                            public void doWork(String time) {
                                // The menu reports the chosen action as a string: "1" asks
                                // setdelete to remove this post and, on a "1" reply, sets
                                // FaBuActivity.FABU to 1 and closes the screen; "2" opens
                                // JuBaoTieZiActivity for this post; "3" sends a "2" request
                                // through setdianzan and stores its reply as the new is_collect.
                                // Any other value does nothing.
                                switch (time) {
                                    case "1":
                                        CommonUtil.setdelete(baseContext, new PoPuUtilsBase.BriCallBack() {
                                            @Override
                                            public void doWork(String time) {
                                                if ("1".equals(time)) {
                                                    FaBuActivity.FABU=1;
                                                    finish();
                                                }
                                            }
                                        },getIntent().getStringExtra("id"));
                                        break;
                                    case "2":
                                        startActivity(new Intent(baseContext, JuBaoTieZiActivity.class).putExtra("id", getIntent().getStringExtra("id")));
                                        break;
                                    case "3":
                                        CommonUtil.setdianzan(baseContext, new PoPuUtilsBase.BriCallBack() {
                                            @Override
                                            public void doWork(String time) {
                                                sheQuInfo.getData().setIs_collect(time);
                                            }
                                        }, "2", getIntent().getStringExtra("id"));
                                        break;
                                }
                            }
                        });
                    }

                }
            }
        });
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        // The layout manager is created before the scroll listener, which reads its item count and
        // last visible position.
        linearLayoutManager = new LinearLayoutManager(this);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getpl's reply replace datas instead of appending, and
                // makes any older page still pending be dropped.
                pager = 1;
                getpl();
            }
        });
        recycleLisst.setLayoutManager(linearLayoutManager);
        recycleLisst.setFocusableInTouchMode(false);
        recycleLisst.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Fires when the last visible position is within two of the end while scrolling
                // down. Example: with 21 items, positions 19 and 20 qualify and 18 does not; dy >
                // 0 ignores upward scrolls and the zero-distance calls RecyclerView makes after
                // layout.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        // The flag is set before the request so further scroll events cannot start
                        // a second one until getpl's onFinally clears it.
                        isLoadingMore = true;
                        getpl();
                    }
                }
            }
        });
        //设置标头数据
        View view = View.inflate(this, R.layout.info_topsheju, null);
        // The header is inflated once and kept as the adapter's header; its child views are cached
        // in fields for getdata and setpia to update.
        img = (CircleImageView) view.findViewById(R.id.img_sqpic);
        time = (TextView) view.findViewById(R.id.tv_sq_time);
        tv_nicheng = (TextView) view.findViewById(R.id.tv_nicheng);
        liulan = (TextView) view.findViewById(R.id.tv_sq_liulan);
        content = (TextView) view.findViewById(R.id.tv_bx_content);
        zannum = (TextView) view.findViewById(R.id.tv_zannum);
        zannum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                    CommonUtil.showToast(baseContext, "请先登录");
                    startActivity(new Intent(baseContext, LoginActivity.class));
                } else {
                    if (sheQuInfo != null) {

                        // Sends a "3" request for this post; a "1" reply means the viewer now
                        // praises it, anything else that the praise was withdrawn.
                        CommonUtil.setdianzan(baseContext, new PoPuUtilsBase.BriCallBack() {
                            @Override
                            public void doWork(String time) {
                                if ("1".equals(time)) {
                                    drawable = getResources().getDrawable(R.drawable.ic_bk_05);
                                    zannum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                    // The count lives in the TextView itself, so its text must
                                    // parse as an integer; getdata sets it from praise_num in the
                                    // same callback that sets sheQuInfo. Example: "12" becomes
                                    // "13" here and "11" in the other branch.
                                    zannum.setText((Integer.parseInt(zannum.getText().toString()) + 1) + "");
                                    // The viewer's own uid and logo are appended so setpia can
                                    // show their avatar without reloading the post.
                                    sheQuInfo.getData().getPraise_list().add(new SheQuInfo.DataBean.PraiseListBean(PreferencesUtils.getString(baseContext, "uid"), PreferencesUtils.getString(baseContext, "logo")));
                                    setpia();
                                } else {
                                    drawable = getResources().getDrawable(R.drawable.ic_bk_06);
                                    zannum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                    zannum.setText((Integer.parseInt(zannum.getText().toString()) - 1) + "");
                                    for (int i = 0; i < sheQuInfo.getData().getPraise_list().size(); i++) {
                                        // Entries are matched by uid, so only the viewer's own
                                        // praise leaves the avatar row.
                                        if (PreferencesUtils.getString(baseContext, "uid").equals(sheQuInfo.getData().getPraise_list().get(i).getUid())) {
                                            sheQuInfo.getData().getPraise_list().remove(i);
                                            // Stepping back after a removal revisits the slot the
                                            // next entry shifted into. Example: for [a, me, me,
                                            // b], removing index 1 leaves [a, me, b], and i comes
                                            // back to 1 to remove the second match.
                                            i--;
                                        }
                                    }
                                    setpia();
                                }
                            }
                        }, "3", getIntent().getStringExtra("id"));

                    }
                }
            }
        });
        tv_guanzhu = (TextView) view.findViewById(R.id.tv_guanzhu);
        ll_zanlist = (LinearLayout) view.findViewById(R.id.ll_zanlist);
        ll_zanmore = (LinearLayout) view.findViewById(R.id.ll_zanmore);
        gv_img = (CustomGridView) view.findViewById(R.id.gv_sqpic);
        // The adapter shows the header view first, then one item_pingjia row per comment; it gets
        // its rows from getpl through updateData.
        mAdapterex = SlimAdapter.create(SlimAdapterEx.class)
                .addHeader(view)
                .register(R.layout.item_pingjia, new SlimInjector<PingLunList.DataBean.DataBan>() {
                    @Override
                    public void onInject(final PingLunList.DataBean.DataBan data, final IViewInjector injector) {
                        final CircleImageView img = injector.findViewById(R.id.img_pji);
                        TextView huifunum = injector.findViewById(R.id.tv_huifunum);
                        CheckBox zan = injector.findViewById(R.id.cb_zan);
                        // The reply link is shown unless comment_num is exactly "0", with the
                        // count inside its text; the else branch resets it because row views are
                        // reused.
                        if (!"0".equals(data.getComment_num())) {
                            huifunum.setVisibility(View.VISIBLE);
                            huifunum.setText("查看全部" + data.getComment_num() + "条回复");
                        } else {
                            huifunum.setVisibility(View.GONE);
                        }
                        // Checked state is set from is_praise on every bind for the same reason.
                        if ("1".equals(data.getIs_praise())) {
                            zan.setChecked(true);
                        } else {
                            zan.setChecked(false);
                        }
                        CommonUtil.setcimg(baseContext, data.getUser_logo(), R.drawable.ic_action_bk_085, img);
                        // After the text fields are filled, the row, the reply-count link and the
                        // reply link all open PingLunInfoActivity with tag "3", this comment's id
                        // and the post id as article_id.
                        injector.text(R.id.tv_pjcontent, data.getContent())
                                .text(R.id.tv_pjname, data.getUser_nickname())
                                .text(R.id.cb_zan, data.getPraise_num())
                                .text(R.id.tv_time, data.getCreate_time())
                                .clicked(R.id.ll_pj, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(baseContext, PingLunInfoActivity.class)
                                                .putExtra("tag", "3")
                                                .putExtra("id", data.getId())
                                                .putExtra("article_id", getIntent().getStringExtra("id")));

                                    }
                                }).clicked(R.id.tv_huifunum, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(baseContext, PingLunInfoActivity.class)
                                        .putExtra("tag", "3")
                                        .putExtra("id", data.getId())
                                        .putExtra("article_id", getIntent().getStringExtra("id")));
                            }
                        }).clicked(R.id.cb_zan, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A network state of 0 stops here with a toast and no request.
                                if (CommonUtil.getNetworkState(baseContext) == 0) {
                                    showtoa("请链接网络");
                                } else {
                                    CommonUtil.setdianzan(baseContext, new PoPuUtilsBase.BriCallBack() {
                                        @Override
                                        public void doWork(String time) {
                                            // On a "1" reply the comment is marked praised and its
                                            // count rises by one, otherwise it is unmarked and
                                            // falls by one; the model is changed so later binds
                                            // agree, and the checkbox text is set directly.
                                            // Example: praise_num "4" becomes "5". The checked
                                            // state is left as the tap toggled it.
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
                        }).clicked(R.id.tv_huifu, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(baseContext, PingLunInfoActivity.class)
                                        .putExtra("tag", "3")
                                        .putExtra("id", data.getId())
                                        .putExtra("article_id", getIntent().getStringExtra("id")));
                            }
                        });
                    }
                })
                .attachTo(recycleLisst);
        // Follow toggles the post's author: setkeep gets the author's uid, and its reply picks the
        // same two looks getdata uses, with "1" meaning followed.
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                    CommonUtil.showToast(baseContext, "请先登录");
                    startActivity(new Intent(baseContext, LoginActivity.class));
                } else {
                    if (sheQuInfo != null) {
                        CommonUtil.setkeep(baseContext, new PoPuUtilsBase.BriCallBack() {
                            @Override
                            public void doWork(String time) {
                                if ("1".equals(time)) {
                                    tv_guanzhu.setText("已关注");
                                    tv_guanzhu.setBackgroundResource(R.drawable.loginbt);
                                } else {
                                    tv_guanzhu.setText("关注");
                                    tv_guanzhu.setBackgroundResource(R.drawable.huibt);
                                }
                            }
                        }, sheQuInfo.getData().getUid());
                    }
                }
            }
        });
        // The avatar row and the more link open the same ZanActivity for this post.
        ll_zanlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(baseContext, ZanActivity.class).putExtra("id", getIntent().getStringExtra("id")));
            }
        });
        ll_zanmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(baseContext, ZanActivity.class).putExtra("id", getIntent().getStringExtra("id")));
            }
        });
    }

    /**
     * Rebuilds the praise avatar row from sheQuInfo's praise list: old avatars are removed first,
     * since this runs after the post loads and after each toggle, then one item_zan is added per
     * entry up to 8. Example: 11 entries show 8 avatars; 0 entries show none and hide ll_zanmore.
     */
    private void setpia() {
        if (sheQuInfo != null) {
            int nums = sheQuInfo.getData().getPraise_list().size();
            if (nums > 8) {
                nums = 8;
            }
            if (nums == 0) {
                ll_zanmore.setVisibility(View.GONE);
            } else {
                ll_zanmore.setVisibility(View.VISIBLE);
            }
            ll_zanlist.removeAllViews();
            for (int i = 0; i < nums; i++) {
                iposition = i;
                View lview = View.inflate(baseContext, R.layout.item_zan, null);
                CircleImageView img = (CircleImageView) lview.findViewById(R.id.img_zan);
                CommonUtil.setimg(baseContext, sheQuInfo.getData().getPraise_list().get(i).getUser_logo(), R.drawable.moren, img);
                ll_zanlist.addView(lview);
            }
        }
    }
    /**
     * Posts the Intent's id to community_detail. A reply with code "1" is stored in sheQuInfo and
     * written into the header; other codes leave sheQuInfo as it was. onFinally then starts getpl,
     * so comments are fetched after this request ends.
     */
    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.community_detail, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<SheQuInfo>(baseContext, true, SheQuInfo.class) {
            @Override
            public void doWork(SheQuInfo data, String code) {
                if ("1".equals(data.getCode())) {
                    sheQuInfo = data;
                    CommonUtil.setcimg(baseContext, data.getData().getUser_logo(), R.drawable.ic_action_bk_085, img);
                    time.setText(data.getData().getCreate_time());
                    tv_nicheng.setText(data.getData().getUser_nickname());
                    liulan.setText(data.getData().getRead_num());
                    content.setText(data.getData().getDetail());
                    zannum.setText(data.getData().getPraise_num());
                    if ("1".equals(data.getData().getIs_keep())) {
                        tv_guanzhu.setText("已关注");
                        tv_guanzhu.setBackgroundResource(R.drawable.loginbt);
                    } else {
                        tv_guanzhu.setText("关注");
                        tv_guanzhu.setBackgroundResource(R.drawable.huibt);
                    }
                    // The follow button is only made visible for other users' posts; when the
                    // saved uid matches, it keeps the layout's own visibility.
                    if (!PreferencesUtils.getString(baseContext, "uid").equals(data.getData().getUid())) {
                        tv_guanzhu.setVisibility(View.VISIBLE);
                    }
                    // Only the praised case changes the icon; otherwise the layout's drawable
                    // stays.
                    if ("1".equals(data.getData().getIs_praise())) {
                        drawable = getResources().getDrawable(R.drawable.ic_bk_05);
                        zannum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                    setpia();
                    // Each image cell is square, a third of what remains of App.wid after
                    // subtracting sp2px(mContext, 140). Example: 1080 minus 420 leaves 660, so
                    // each cell is 220 by 220. Cells show the placeholder, then the thumb_img.
                    gv_img.setAdapter(new CommonAdapter<SheQuInfo.DataBean.SmetaBean>(baseContext, R.layout.item_find2_img, data.getData().getSmeta()) {
                        @Override
                        protected void convert(ViewHolder viewHolder, SheQuInfo.DataBean.SmetaBean item, int position) {
                            ImageView imageView = viewHolder.getView(R.id.img_find2_img);
                            imageView.setImageResource(R.drawable.moren);
                            int wid = (int) ((App.wid - CommonUtil.sp2px(mContext, 140)) / 3);
                            CommonUtil.setwidhe(imageView, wid, wid);
                            CommonUtil.setimg(mContext, item.getThumb_img(), R.drawable.moren, imageView);
                        }
                    });
                    // A tap collects every photo_urls value, rather than the thumbnails the grid
                    // shows, and opens ImagePagerActivity at the tapped index.
                    gv_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            String[] aStrings = new String[data.getData().getSmeta().size()];
                            for (int m = 0; m < data.getData().getSmeta().size(); m++) {
                                aStrings[m] = data.getData().getSmeta().get(m).getPhoto_urls();
                            }
                            Intent intent = new Intent(SheQuInfoActivity.this, ImagePagerActivity.class);
                            intent.putExtra("image_urls", aStrings);
                            intent.putExtra("image_index", i);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                getpl();
            }
        }, true);
    }
    /**
     * Requests one page of up to 20 comments of type "3" for this post. Accepted pages build
     * datas: page 1 replaces it and later ones append, then pager advances. Example: page 1 yields
     * 20 rows and pager 2; a load-more appends page 2 for 40 rows and pager 3.
     */
    public void getpl() {
        mRequest = NoHttp.createStringRequest(HttpIp.comment_list, Const.POST);
        mRequest.add("type", "3");
        //请求页数
        mRequest.add("page", pager);
        //页总条数
        mRequest.add("per_page", 20);

        mRequest.add("article_id",getIntent().getStringExtra("id"));
        // A reply for a page asked before pager was reset (a refresh during a load-more) is
        // dropped, so it is not taken for page 1.
        final int page = pager;
        getRequest(new CustomHttpListener<PingLunList>(baseContext, true, PingLunList.class) {
            @Override
            public void doWork(PingLunList data, String code) {
                // Example: a load-more sends page 3, then a refresh sets pager to 1; when the
                // page-3 reply arrives, 3 != 1 and it is ignored.
                if ("1".equals(data.getCode()) && page == pager) {
                    if (pager == 1) {
                        datas.clear();
                    }
                    datas.addAll(data.getData().getData());
                    // The same list object is passed back, and the adapter is told that everything
                    // changed.
                    mAdapterex.updateData(datas).notifyDataSetChanged();
                    pager++;
                }
            }

            // Ending the spinner and the load-more flag here covers replies doWork ignored, such
            // as a dropped stale page, as well as accepted ones.
            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                isfrist = false;
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;
            }
        }, false);
    }
    /**
     * Opens a bottom dialog with a text box and a send button for a new comment; the dialog
     * returns the view inflated here, and focus and the keyboard are requested after show.
     */
    @OnClick(R.id.tv_pj)
    public void onClick() {
        View view = View.inflate(baseContext, R.layout.dia_pj, null);
        final EditText et_content = (EditText) view.findViewById(R.id.et_content);
        final Button bt = (Button) view.findViewById(R.id.bt_fabu);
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
                // Sending needs a login value of 1, and blank text does nothing; otherwise the
                // comment goes to comments with cate "1", type "3" and this post's id.
                if(PreferencesUtils.getInt(baseContext,"login")!=1){
                    CommonUtil.showToast(baseContext,"请先登录");
                    startActivity(new Intent(baseContext, LoginActivity.class));
                }else {
                    if (!TextUtils.isEmpty(et_content.getText().toString())) {
                        mRequest = NoHttp.createStringRequest(HttpIp.comments, Const.POST);
                        mRequest.add("cate", "1");
                        mRequest.add("type", "3");
                        mRequest.add("article_id", getIntent().getStringExtra("id"));
                        mRequest.add("content", et_content.getText().toString());
                        getRequest(new CustomHttpListener<HuoDongInfo>(baseContext, true, HuoDongInfo.class) {
                            // The outcome is read from the raw JSON in onFinally instead.
                            @Override
                            public void doWork(HuoDongInfo data, String code) {

                            }

                            @Override
                            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                                super.onFinally(obj, code, isNetSucceed);
                                // With a JSON reply, its msg is toasted whatever the code; only
                                // code "1" closes the dialog and reloads comments from page 1 so
                                // the new one appears. Without a reply nothing is shown, and a
                                // missing key is caught and printed.
                                if (obj != null) {
                                    try {
                                        showtoa(obj.getString("msg"));
                                        if ("1".equals(obj.getString("code"))) {
                                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            // Hides the keyboard of the dialog's input, whether or
                                            // not the user has already closed it.
                                            inputMethodManager.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                                            dialog.dismiss();
                                            pager=1;
                                            getpl();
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
        // Done after show so the keyboard opens for the dialog's input.
        et_content.setFocusable(true);
        et_content.requestFocus();
        showInputMethodWindow();
    }
}
