/*
 * Shows a paged list of reservation records in a RecyclerView. The list can be refreshed by
 * swiping down, and it loads the next page when the user scrolls near the bottom. Each page is
 * fetched with a POST request that carries a page number. A successful reply is appended to the
 * shared data list that backs the adapter. Two fields tie the swipe, scroll and restart paths
 * together: pager holds the next page to ask for, and isLoadingMore blocks repeated
 * scroll-triggered loads until the current request finishes.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.adapter.YuYueAdapter;
import com.evnorix.model.YuYue;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

public class WoDeYuYueActivity extends BaseActivity {

    @Bind(R.id.recycle_lisst)
    RecyclerView recycleList;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * The next page to request; it starts at 1, goes back to 1 on refresh or restart, and is only
     * incremented after a successful response.
     */
    private int pager = 1;
    YuYueAdapter adapter;
    ArrayList<YuYue.DataBean.DataBea> datas = new ArrayList<>();
    /**
     * Set before a scroll-triggered load and cleared in onFinally, so fast scrolling does not
     * start overlapping page requests.
     */
    private boolean isLoadingMore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_yu_yue);
        ButterKnife.bind(this);
        changeTitle("我的预约");
        initview();
        getdata(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The static flag is reset before reloading, so the list reloads only once per time the
        // flag is set.
        if (FaBuActivity.FABU == 1) {
            FaBuActivity.FABU = 0;
            pager = 1;
            getdata(false);
        }
    }

    private void initview() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        recycleList.setLayoutManager(linearLayoutManager);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        recycleList.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter notified before the request, so stale rows
                // are not shown while page 1 loads.
                datas.clear();
                adapter.notifyDataSetChanged();
                pager = 1;
                getdata(false);
            }
        });
        // Shows the spinner for the first load started in onCreate; onFinally turns it off.
        swipeRefresh.setRefreshing(true);
        recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads more only while scrolling down with the last visible row among the final
                // two, e.g. total 10 and last visible position 8 gives 8 >= 8.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        adapter = new YuYueAdapter(baseContext, R.layout.item_yuyue, datas);
        recycleList.setAdapter(adapter);
    }


    /**
     * isShowLoading is passed straight to getRequest; every call in this class passes false and
     * relies on the swipe spinner instead.
     */
    private void getdata(boolean isShowLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.my_yuyue, Const.POST);
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<YuYue>(baseContext, true, YuYue.class) {
            @Override
            public void doWork(YuYue data, String code) {
                // Page 1 replaces the list and later pages append to it; on any code other than
                // "1" nothing changes, so pager stays put and the same page is requested again.
                if ("1".equals(data.getCode())) {
                    if (pager == 1) {
                        datas.clear();
                    }
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Resets the spinner and the load guard in this callback, not in doWork, whose
                // body does nothing when the code is not "1".
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;
                // The empty placeholder is toggled from the list size after each reply, so it
                // appears only when no rows are held.
                if (datas.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, isShowLoading);
    }

}
