/*
 * Shows a paged list of users for the id passed in the intent, with the intent's "tag" ("1" or
 * "2") choosing both the title and the type sent to HttpIp.my_friend. Pages of 15 are requested
 * with pull-to-refresh and with loading as the list nears its end. The fields pager, datas and
 * isLoadingMore are shared by the refresh listener, the scroll listener and the request callbacks,
 * and the adapter reads datas directly. initview must run before the first getdata, because the
 * callbacks use the adapter it creates.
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

import com.evnorix.adapter.FenSiAdapter;
import com.evnorix.model.SheQuList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

public class FenSiActivity extends BaseActivity{

    @Bind(R.id.recycle_lisst)
    RecyclerView recycleList;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    FenSiAdapter adapter;

    /**
     * Next page number to request; it starts at 1 and grows only after a successful reply.
     */
    private int pager = 1;
    ArrayList<SheQuList.DataBean.DataBan> datas = new ArrayList<>();
    /**
     * Stops repeated scroll events from sending a second load-more while one is in flight;
     * onFinally clears it.
     */
    private boolean isLoadingMore = false;
    String tag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_si);
        ButterKnife.bind(this);
        tag=getIntent().getStringExtra("tag");
        // The intent must carry "tag", since a switch on a null string throws
        // NullPointerException; any value other than "1" or "2" leaves the title unchanged.
        switch (tag){
            case "1":
                changeTitle("关注");
                break;
            case "2":
                changeTitle("粉丝");
                break;
        }
        initview();//初始化UI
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
                // The spinner is hidden at once and the list is emptied before page 1 is asked for
                // again.
                swipeRefresh.setRefreshing(false);
                datas.clear();
                adapter.notifyDataSetChanged();
                pager = 1;
                getdata(false);
            }
        });
        // Shows the spinner for the first load; onFinally hides it.
        swipeRefresh.setRefreshing(true);
        recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // dy > 0 表示向下滑动
                if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        // The adapter shares the datas list, so each change to datas must be followed by a notify
        // call.
        adapter = new FenSiAdapter(baseContext, R.layout.item_fensi,datas);
        recycleList.setAdapter(adapter);
    }


    private void getdata(final boolean isRefresh) {
        mRequest= NoHttp.createStringRequest(HttpIp.my_friend, Const.POST);
        mRequest.add("id",getIntent().getStringExtra("id"));
        mRequest.add("type",tag);
        mRequest.add("page",pager);
        mRequest.add("per_page","15");
        // A reply for a page asked before pager was reset (a refresh during a load-more) is
        // dropped, so it is not taken for page 1.
        final int page = pager;
        getRequest(new CustomHttpListener<SheQuList>(baseContext,true,SheQuList.class) {
            @Override
            public void doWork(SheQuList data, String code) {
                // Only a reply with code "1" is used.
                if ("1".equals(data.getCode()) && page == pager) {
                    if (pager == 1) {
                        datas.clear();
                    }
                    // The count is taken after any clear, so new rows are inserted at the end. For
                    // example, 15 existing rows plus 10 new ones gives an insert at 15 for 10
                    // items.
                    int count = adapter.getItemCount();
                    datas.addAll(data.getData().getData());
                    adapter.notifyItemRangeInserted(count, data.getData().getData().size());
                    // A failed page leaves pager unchanged, so the same page is requested again on
                    // the next scroll.
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Runs after both success and failure, resetting the spinner and the load flag and
                // showing the empty view when no rows exist.
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;
                if (datas.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }

            }
        },false);
    }

}
