/*
 * Shows the user's saved items in two tabs, articles in one list and community posts in another,
 * and lets them select and delete entries. The selected tab index in position decides which list
 * getdata fills and shows and which ids delete sends; pager and isLoadingMore are shared by both
 * tabs, so tab switches and refreshes reset the page to 1. Each item carries a check flag: change
 * sets every item to 0 or 1, select-all sets 2, and delete collects the ids of items at 2. The
 * right title text, "编辑" or "取消", doubles as the edit-mode flag that the load callbacks read to
 * show or hide the delete bar. A broadcast with action "jason.broadcast" keeps the select-all box
 * in step with the item flags.
 */
package com.evnorix.shellhouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.evnorix.adapter.FindAdapter;
import com.evnorix.adapter.SheQuAdapter;
import com.evnorix.model.Index;
import com.evnorix.model.Life_Message;
import com.evnorix.model.Sczixun;
import com.evnorix.model.SheQuList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.RMService;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我的收藏界面
 */
public class MyShouCangActivity extends BaseActivity {

    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.recycle_lisst)
    RecyclerView recycleList;
    @Bind(R.id.recycle_lisst2)
    RecyclerView recycleList2;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.cb_quanxuan)
    CheckBox cbQuanxuan;
    @Bind(R.id.xTablayout)
    XTabLayout tablayout;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.ll_scbg)
    LinearLayout llScbg;
    /**
     * Shared by both scroll listeners so a second page request is not started while one is
     * pending; cleared in each load's onFinally.
     */
    private boolean isLoadingMore;
    /**
     * Next page to request; starts at 1, goes up by one after each load whose code is "1", and is
     * reset to 1 by refresh, tab change and a successful delete.
     */
    private int pager = 1;
    FindAdapter zxadapter;
    SheQuAdapter sqadapter;
    ArrayList<SheQuList.DataBean.DataBan> sqdatas = new ArrayList<>();
    ArrayList<Life_Message.DataBean.ListBean.DataBeans> zxdatas = new ArrayList<>();
    /**
     * Selected tab index: 0 for the article list, 1 for the post list.
     */
    int position;
    /**
     * Comma-separated ids of the selected items, built when the delete button is clicked and read
     * by delete after the user confirms.
     */
    private StringBuffer buffers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shou_cang);
        // Binding must run before inittab and any other use of the view fields, which stay null
        // until then.
        ButterKnife.bind(this);
        changeTitle("我的收藏");
        tvTitleRight.setText("编辑");
        inittab();
        // Only relabels the box. Item flags change in onClick, which runs on user clicks but not
        // when code calls setChecked, while this listener runs in both cases.
        cbQuanxuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbQuanxuan.setText("取消全选");
                } else {
                    cbQuanxuan.setText("全选");
                }
            }
        });
        // Loads page 1 of the article tab, since position starts at 0.
        getdata(false);

        Intent intent = new Intent(baseContext,  RMService.class);
        startService(intent);

        // Registered here and paired with unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter("jason.broadcast");
        registerReceiver(broadcastReceiver, filter);

    }

    private void inittab() {
        // Each list gets its own layout manager because each scroll listener reads counts and
        // positions from its own list's manager.
        linearLayoutManager = new LinearLayoutManager(baseContext);
        linearLayoutManager2 = new LinearLayoutManager(baseContext);
        recycleList.setLayoutManager(linearLayoutManager);
        recycleList2.setLayoutManager(linearLayoutManager2);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        recycleList.setItemAnimator(new DefaultItemAnimator());
        // The spinner is hidden at once; the current tab's list is emptied and select-all cleared
        // before page 1 is requested again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
                cbQuanxuan.setChecked(false);
                switch (position) {
                    case 0:
                        zxdatas.clear();
                        zxadapter.notifyDataSetChanged();
                        break;
                    case 1:
                        sqdatas.clear();
                        sqadapter.notifyDataSetChanged();
                        break;
                }
                pager = 1;
                getdata(false);
            }
        });
        // Starts the spinner for the first load from onCreate; that load's onFinally stops it.
        swipeRefresh.setRefreshing(true);

        // Loads the next page once the last visible row is within two of the end while scrolling
        // down. For example, with 10 items, reaching position 8 triggers it, and isLoadingMore
        // blocks repeats until the load finishes.
        recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem >= total - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getdata(false);
                }

            }
        });

        // Same rule for the post list, sharing the same isLoadingMore flag.
        recycleList2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager2.getItemCount();
                int lastVisibleItem = linearLayoutManager2.findLastVisibleItemPosition();
                if (lastVisibleItem >= total - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getdata(false);
                }

            }
        });

        zxadapter = new FindAdapter(baseContext, R.layout.item_find, zxdatas);
        recycleList.setAdapter(zxadapter);
        sqadapter = new SheQuAdapter(baseContext, R.layout.item_shequ, sqdatas, 1);
        recycleList2.setAdapter(sqadapter);

        // Tab order matters: index 0 is the article tab and 1 the post tab, matching how getdata,
        // delete and onClick read position.
        tablayout.removeAllTabs();
        tablayout.setTabMode(XTabLayout.MODE_FIXED);
        XTabLayout.Tab tab = tablayout.newTab();
        tab.setText("资讯");
        tablayout.addTab(tab);
        tab = tablayout.newTab();
        tab.setText("帖子");
        tablayout.addTab(tab);
        // Switching tabs clears select-all, resets the page and reloads. The title keeps its
        // edit-mode text, so the load's onFinally decides whether the delete bar shows for the new
        // list.
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                cbQuanxuan.setChecked(false);
                position = tab.getPosition();
                pager = 1;
                swipeRefresh.setRefreshing(true);
                getdata(false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }


    @Override
    @OnClick({R.id.tv_title_right, R.id.cb_quanxuan, R.id.tv_shanchu})
    public void onClick(View view) {
        switch (view.getId()) {
            // The box has already toggled when onClick runs, so isChecked gives the new state.
            // Items in both lists are set, to 2 when checked and 1 when cleared, not only those in
            // the visible tab.
            case R.id.cb_quanxuan:

                if (cbQuanxuan.isChecked()) {
                    for (int i = 0; i < zxdatas.size(); i++) {
                        zxdatas.get(i).setCheck(2);
                    }
                    zxadapter.notifyDataSetChanged();
                    for (int i = 0; i < sqdatas.size(); i++) {
                        sqdatas.get(i).setCheck(2);
                    }
                    sqadapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < zxdatas.size(); i++) {
                        zxdatas.get(i).setCheck(1);
                    }
                    zxadapter.notifyDataSetChanged();
                    for (int i = 0; i < sqdatas.size(); i++) {
                        sqdatas.get(i).setCheck(1);
                    }
                    sqadapter.notifyDataSetChanged();
                }
                break;
            // Joins the ids of the current tab's items flagged 2 with commas and cuts the trailing
            // comma, so selected ids 5 and 9 give "5,9". With nothing selected, the buffer stays
            // empty and a prompt is shown instead of the dialog.
            case R.id.tv_shanchu:
                buffers = new StringBuffer("");
                switch (position) {
                    case 0:
                        for (int i = 0; i < zxdatas.size(); i++) {
                            if (zxdatas.get(i).getCheck() == 2) {
                                buffers.append(zxdatas.get(i).getSource_id());
                                buffers.append(",");
                            }

                        }
                        if (!TextUtils.isEmpty(buffers.toString()))
                            buffers.delete(buffers.length() - 1, buffers.length());

                        break;
                    case 1:
                        for (int i = 0; i < sqdatas.size(); i++) {
                            if (sqdatas.get(i).getCheck() == 2) {
                                buffers.append(sqdatas.get(i).getSource_id());
                                buffers.append(",");
                            }
                        }
                        if (!TextUtils.isEmpty(buffers.toString()))
                            buffers.delete(buffers.length() - 1, buffers.length());
                        break;
                }

                if (TextUtils.isEmpty(buffers.toString())) {
                    showtoa("请选择");
                    return;
                }
                // The first button only closes the dialog; the second closes it and calls delete,
                // which reads buffers.
                final NormalDialog dialog = new NormalDialog(this);
                dialog.content("确定删除")
                        .showAnim(new BounceTopEnter())
                        .dismissAnim(new SlideBottomExit()).show();

                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                Log.i("=======", "点击取消");
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                delete();
                            }
                        });
                break;
            // The title text is read before it is toggled, so the first block adjusts the empty
            // view and delete bar for the current state. The second block then toggles edit mode:
            // entering sets every flag to 1 and shows the bar only if the current tab has items;
            // leaving clears select-all, hides the bar and sets every flag back to 0.
            case R.id.tv_title_right:
                if ((position == 0 ? zxdatas.size() : sqdatas.size()) == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    if ("取消".equals(tvTitleRight.getText().toString())) {
                        llScbg.setVisibility(View.GONE);
                    }
                } else {
                    if ("取消".equals(tvTitleRight.getText().toString())) {
                        llScbg.setVisibility(View.VISIBLE);
                    }
                    emptyView.setVisibility(View.GONE);
                }
                if ("编辑".equals(tvTitleRight.getText().toString())) {
                    tvTitleRight.setText("取消");
                    llScbg.setVisibility(View.VISIBLE);
                    change(1);
                    if (position == 0) {
                        if (zxdatas.size() == 0) {
                            llScbg.setVisibility(View.GONE);
                        } else {
                            llScbg.setVisibility(View.VISIBLE);
                        }
                    }
                    if (position == 1) {
                        if (sqdatas.size() == 0) {
                            llScbg.setVisibility(View.GONE);
                        } else {
                            llScbg.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    cbQuanxuan.setChecked(false);
                    tvTitleRight.setText("编辑");
                    llScbg.setVisibility(View.GONE);
                    change(0);
                }
                break;
        }
    }

    /**
     * Sends the ids in buffers with type 1 for the article tab and 2 for anything else. doWork is
     * empty, and the result is handled in onFinally.
     */
    public void delete() {
        mRequest = NoHttp.createStringRequest(HttpIp.delete_collect, Const.POST);
        if (position == 0) {
            mRequest.add("type", 1);
        } else {
            mRequest.add("type", 2);
        }

        mRequest.add("source_id", buffers.toString());

        getRequest(new CustomHttpListener<Index>(baseContext, true, Index.class) {
            @Override
            public void doWork(Index data, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                try {
                    if (obj != null) {
                        showtoa(obj.getString("msg"));
                        if ("1".equals(obj.getString("code"))) {
                            pager = 1;
                            getdata(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    private void getdata(boolean b) {
        // Shows only the current tab's list, then posts the page number to that tab's endpoint.
        switch (position) {
            case 0:
                recycleList2.setVisibility(View.GONE);
                recycleList.setVisibility(View.VISIBLE);
                mRequest = NoHttp.createStringRequest(HttpIp.collect_article, Const.POST);
                mRequest.add("page", pager);
                getRequest(new CustomHttpListener<Sczixun>(baseContext, true, Sczixun.class) {
                    @Override
                    public void doWork(Sczixun data, String code) {
                        // Page 1 replaces the list contents and later pages append. pager only
                        // advances when the code is "1", so a failed page is asked for again on
                        // the next trigger.
                        if ("1".equals(data.getCode())) {
                            if (pager == 1)
                                zxdatas.clear();
                            zxdatas.addAll(data.getData().getData());
                            zxadapter.notifyDataSetChanged();
                            pager++;
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                        // After each load the spinner stops and the paging lock is released. The
                        // empty view, and in edit mode the delete bar, then follow whether the
                        // list has items.
                        super.onFinally(obj, code, isNetSucceed);
                        swipeRefresh.setRefreshing(false);
                        isLoadingMore = false;
                        if (zxdatas.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            if ("取消".equals(tvTitleRight.getText().toString())) {
                                llScbg.setVisibility(View.GONE);
                            }
                        } else {
                            if ("取消".equals(tvTitleRight.getText().toString())) {
                                llScbg.setVisibility(View.VISIBLE);
                            }
                            emptyView.setVisibility(View.GONE);
                        }

                        // In edit mode, any item still at 0 is raised to 1 so it shows as
                        // unselected, while items at 1 or 2 keep their state.
                        if ("取消".equals(tvTitleRight.getText().toString())) {
                            for (int i = 0; i < zxdatas.size(); i++) {
                                if (zxdatas.get(i).getCheck() == 0) {
                                    zxdatas.get(i).setCheck(1);
                                }
                            }

                        }
                        // Select-all is cleared unless every item is flagged 2, so appending a
                        // page of unselected items unchecks it. An empty list counts as all
                        // selected and leaves the box as it is.
                        int nums = 0;
                        for (int i = 0; i < zxdatas.size(); i++) {
                            if (zxdatas.get(i).getCheck() == 2) {
                                nums++;
                            }
                        }
                        if (nums != zxdatas.size()) {
                            cbQuanxuan.setChecked(false);
                        }

                    }
                }, false);

                break;

            case 1:
                // Mirrors the article branch for community posts, using sqdatas, sqadapter and the
                // community endpoint.
                recycleList2.setVisibility(View.VISIBLE);
                recycleList.setVisibility(View.GONE);
                mRequest = NoHttp.createStringRequest(HttpIp.collect_community, Const.POST);
                mRequest.add("page", pager);
                getRequest(new CustomHttpListener<SheQuList>(baseContext, true, SheQuList.class) {
                    @Override
                    public void doWork(SheQuList data, String code) {
                        if ("1".equals(data.getCode())) {
                            if (pager == 1)
                                sqdatas.clear();
                            sqdatas.addAll(data.getData().getData());
                            sqadapter.notifyDataSetChanged();
                            pager++;
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                        super.onFinally(obj, code, isNetSucceed);
                        swipeRefresh.setRefreshing(false);
                        isLoadingMore = false;
                        if (sqdatas.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            if ("取消".equals(tvTitleRight.getText().toString())) {
                                llScbg.setVisibility(View.GONE);
                            }
                        } else {
                            if ("取消".equals(tvTitleRight.getText().toString())) {
                                llScbg.setVisibility(View.VISIBLE);
                            }
                            emptyView.setVisibility(View.GONE);
                        }
                        if ("取消".equals(tvTitleRight.getText().toString())) {
                            for (int i = 0; i < sqdatas.size(); i++) {
                                if (sqdatas.get(i).getCheck() == 0) {
                                    sqdatas.get(i).setCheck(1);
                                }
                            }
                        }
                        int nums = 0;
                        for (int i = 0; i < sqdatas.size(); i++) {
                            if (sqdatas.get(i).getCheck() == 2) {
                                nums++;
                            }
                        }
                        if (nums != sqdatas.size()) {
                            cbQuanxuan.setChecked(false);
                        }
                    }
                }, false);

                break;

        }
    }

    /**
     * Sets every item in both lists, not only the current tab, to 0 when tag is 0 and to 1 when
     * tag is 1; any other tag does nothing.
     */
    public void change(int tag) {
        switch (tag) {
            case 0:
                for (int i = 0; i < zxdatas.size(); i++) {
                    zxdatas.get(i).setCheck(0);
                }
                zxadapter.notifyDataSetChanged();
                for (int i = 0; i < sqdatas.size(); i++) {
                    sqdatas.get(i).setCheck(0);
                }
                sqadapter.notifyDataSetChanged();
                break;
            case 1:
                for (int i = 0; i < zxdatas.size(); i++) {
                    zxdatas.get(i).setCheck(1);
                }
                zxadapter.notifyDataSetChanged();
                for (int i = 0; i < sqdatas.size(); i++) {
                    sqdatas.get(i).setCheck(1);
                }
                sqadapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Reacts to the "attid" extra: 1 and 3 uncheck select-all, while 2 and 4 check it when every
     * article or post, respectively, is flagged 2. For example, with 3 articles of which two are
     * at 2, case 2 counts 2, not 3, and leaves the box unchanged. An empty list counts as all
     * selected.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int attId = intent.getExtras().getInt("attid");
            switch (attId) {
                case 1:
                    cbQuanxuan.setChecked(false);
                    break;
                case 2:
                    int nums = 0;
                    for (int i = 0; i < zxdatas.size(); i++) {
                        if (zxdatas.get(i).getCheck() == 2) {
                            nums++;
                        }
                    }
                    if (nums == zxdatas.size()) {
                        cbQuanxuan.setChecked(true);
                    }
                    break;
                case 3:
                    cbQuanxuan.setChecked(false);
                    break;
                case 4:
                    int num = 0;
                    for (int i = 0; i < sqdatas.size(); i++) {
                        if (sqdatas.get(i).getCheck() == 2) {
                            num++;
                        }
                    }
                    if (num == sqdatas.size()) {
                        cbQuanxuan.setChecked(true);
                    }
                    break;
            }
        }

    };

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
}
