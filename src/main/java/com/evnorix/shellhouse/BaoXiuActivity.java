/*
 * Lists the user's repair requests in a RecyclerView with pull-to-refresh and load-more paging.
 * getdata posts repair_list for the page in pager, ten rows at a time; a good reply either
 * replaces the list (page 1) or appends to it, then advances pager. onFinally runs after every
 * reply or network failure: it stops the spinner, frees the load-more guard and toggles the empty
 * view.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnorix.adapter.BaoXiuAdapter;
import com.evnorix.model.BaoXiuList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 报修列表: the user's repair requests page by page; the title-bar text 报修 opens AddBaoXiuActivity,
 * and the list reloads from page 1 on return.
 */
public class BaoXiuActivity extends BaseActivity {

    RecyclerView recycleList;
    LinearLayout emptyView;
    SwipeRefreshLayout swipeRefresh;
    BaoXiuAdapter adapter;
    /**
     * Next page to fetch; it grows only after a successful page, so a failed request retries the
     * same page.
     */
    private int pager = 1;
    ArrayList<BaoXiuList.DataBean.Dataean> datas = new ArrayList<>();
    /**
     * Keeps scrolling from sending a second page request while one is still in flight; onFinally
     * clears it after success and failure alike.
     */
    private boolean isLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recycleList = (RecyclerView) findViewById(R.id.recycle_lisst);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        changeTitle("我的报修");
        TextView tvRight = (TextView) findViewById(R.id.tv_title_right);
        tvRight.setText("报修");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(AddBaoXiuActivity.class);
            }
        });
        initview();
        getdata();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Any return after the screen was stopped, such as coming back from AddBaoXiuActivity,
        // reloads from page 1, so a new request shows up.
        pager = 1;
        getdata();
    }

    private void initview() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        recycleList.setLayoutManager(linearLayoutManager);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        recycleList.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                getdata();
            }
        });
        // Shows the spinner for the first load, which onCreate starts.
        swipeRefresh.setRefreshing(true);
        recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads more when the last visible row is within two of the end while scrolling
                // down; with 10 rows, seeing position 8 triggers it.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata();
                    }
                }
            }
        });
        adapter = new BaoXiuAdapter(baseContext, R.layout.item_baoxiu, datas);
        recycleList.setAdapter(adapter);
    }

    private void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.repair_list, Const.POST);
        mRequest.add("page", pager);
        mRequest.add("per_page", "10");
        getRequest(new CustomHttpListener<BaoXiuList>(baseContext, true, BaoXiuList.class) {
            @Override
            public void doWork(BaoXiuList data, String code) {
                if ("1".equals(data.getCode())) {
                    if (pager == 1) {
                        // The old rows are cleared only when page 1's reply arrives, so the list
                        // stays on screen during a refresh.
                        datas.clear();
                    }
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    // pager advances even when the page was empty, so later scrolls ask for pages
                    // past the end.
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;
                // Checked after every finish, so a failed first load also shows the empty view.
                if (datas.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, false);
    }

}
