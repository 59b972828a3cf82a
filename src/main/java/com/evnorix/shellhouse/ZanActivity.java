/*
 * Shows a paged list of likes for the "id" extra, fifteen items per request. pager holds the next
 * page to ask for and rises only when a reply is accepted. Pulling to refresh clears the list and
 * sets pager back to 1, and scrolling near the end asks for the next page. isLoadingMore keeps
 * scrolling from starting a second request while one is pending, and every finished request hides
 * the spinner and shows the empty view when nothing is listed.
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

import com.evnorix.adapter.ZanAdapter;
import com.evnorix.model.HuoDong;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

public class ZanActivity extends BaseActivity {

    @Bind(R.id.recycle_lisst)
    RecyclerView recycleList;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    ZanAdapter adapter;
    private int pager = 1;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    ArrayList<HuoDong.DataBean.DataBeans> datas = new ArrayList<>();
    private boolean isLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zan);
        ButterKnife.bind(this);
        changeTitle("赞");
        initview();
        getdata(false);
    }

    private void initview() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        recycleList.setLayoutManager(linearLayoutManager);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        recycleList.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once, and the list is emptied and redrawn before page 1
                // is asked for again.
                swipeRefresh.setRefreshing(false);
                datas.clear();
                adapter.notifyDataSetChanged();
                pager = 1;
                getdata(false);
            }
        });
        // The spinner shown here for the first load is hidden by onFinally.
        swipeRefresh.setRefreshing(true);
        recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // For example, with 15 items loaded total is 15, so once item 13 is the last
                // visible one and the list moves down, the next page is asked for. Scrolling up
                // never triggers a load.
                if (lastVisibleItem >= (total - 2) && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        adapter = new ZanAdapter(baseContext, R.layout.item_fensi, datas);
        recycleList.setAdapter(adapter);

    }

    private void getdata(boolean b) {
        mRequest = NoHttp.createStringRequest(HttpIp.praise_list, Const.POST);
        mRequest.add("id",getIntent().getStringExtra("id"));
        mRequest.add("page", pager);
        mRequest.add("per_page", 15);
        // A reply for a page asked before pager was reset (a refresh during a load-more) is
        // dropped, so it is not taken for page 1.
        final int page = pager;
        getRequest(new CustomHttpListener<HuoDong>(baseContext, true, HuoDong.class) {
            @Override
            public void doWork(HuoDong data, String code) {
                if ("1".equals(data.getCode()) && page == pager) {
                    // Page 1 replaces the list instead of adding to it, so a first load after a
                    // refresh starts clean.
                    if (pager == 1) {
                        datas.clear();
                    }
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    // A reply with a code other than "1" leaves pager alone, so the next scroll
                    // asks for the same page again.
                    pager++;

                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                swipeRefresh.setRefreshing(false);
                // Cleared on success and failure alike, so a failed load does not block later
                // scroll loads.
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
