/*
 * Shows a paged list held in datas: getdata posts the current page with 10 rows per page, the
 * first page replaces the rows and later pages are appended, and pager moves on after each
 * accepted page. Pull-to-refresh sets pager back to 1, and scrolling down near the end asks for
 * the next page, guarded by isLoadingMore. title(), url() and newAdapter() are the methods
 * subclasses override to reuse this flow for other lists.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.evnorix.adapter.PaiDuiAdapter;
import com.evnorix.model.HuoDong;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 派对列表: parties page by page, pull-to-refresh, next page on scroll to the bottom. The other lists of
 * HuoDong rows (activity reviews, experts, messages) are this screen with their own title, endpoint and adapter.
 */
public class PaiDuiActivity extends BaseActivity {

    RecyclerView recycleList;
    LinearLayout emptyView;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView.Adapter adapter;
    /**
     * Next page to ask for, starting at 1; it advances only when a page with code '1' arrives, so
     * a failed load asks for the same page again.
     */
    private int pager = 1;
    ArrayList<HuoDong.DataBean.DataBeans> datas = new ArrayList<>();
    /**
     * Set before a scroll-triggered load and cleared in onFinally, so a run of scroll events near
     * the end sends one request at a time.
     */
    private boolean isLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recycleList = (RecyclerView) findViewById(R.id.recycle_lisst);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        changeTitle(title());
        initview();
        getdata();
    }

    String title() {
        return "派对";
    }

    String url() {
        return HttpIp.party_list;
    }

    RecyclerView.Adapter newAdapter() {
        return new PaiDuiAdapter(baseContext, R.layout.item_paidui, datas);
    }

    private void initview() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        recycleList.setLayoutManager(linearLayoutManager);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        recycleList.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to 1 makes the next doWork clear datas before adding, so the list is
                // replaced instead of extended.
                pager = 1;
                getdata();
            }
        });
        // Shows the spinner for the first load, started from onCreate; onFinally hides it.
        swipeRefresh.setRefreshing(true);
        recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 10 rows, total is 10 and total - 2 is 8, so a load starts once position 8,
                // the ninth row, is visible while scrolling down; dy > 0 keeps upward scrolls from
                // starting one.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata();
                    }
                }
            }
        });
        // Built here, after datas exists, and kept in adapter so doWork can notify it after each
        // page.
        adapter = newAdapter();
        recycleList.setAdapter(adapter);
    }

    private void getdata() {
        mRequest = NoHttp.createStringRequest(url(), Const.POST);
        mRequest.add("page", pager);
        // Page size is fixed at 10 and sent as a string, while page is sent as the int counter.
        mRequest.add("per_page", "10");
        // The false passed as isShowLoading leaves progress to the swipe spinner.
        getRequest(new CustomHttpListener<HuoDong>(baseContext, true, HuoDong.class) {
            @Override
            public void doWork(HuoDong data, String code) {
                if ("1".equals(data.getCode())) {
                    // pager is 1 only for the first page or right after a refresh, so only then is
                    // the old list dropped.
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
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;
                if (datas.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, false);
    }

}
