/*
 * Shows a paged list for the id passed in the intent, with pull-to-refresh and loading more on
 * scroll. onCreate sets the title from the intent, builds the list with the indicator showing,
 * then fetches the first page. getdata asks CommonUtil.getzixun for the current pager and appends
 * the reply to datas, which backs the adapter. isLoadingMore stops scrolling from starting a
 * second load while one is pending. Refresh empties datas and sets pager back to 1.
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

import com.evnorix.adapter.LifeAdapter;
import com.evnorix.model.Life_Message;
import com.evnorix.utils.CommonUtil;

import java.util.ArrayList;

public class LifeListActivity extends BaseActivity {

    @Bind(R.id.recycle_lisst)
    RecyclerView recycleList;
    LifeAdapter adapter;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private int pager = 1;
    /**
     * Passed to LifeAdapter when the adapter is built. This code only clears and appends to it and
     * never reassigns it.
     */
    ArrayList<Life_Message.DataBean.ListBean.DataBeans> datas = new ArrayList<>();
    private boolean isLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_list);
        ButterKnife.bind(this);
        changeTitle(getIntent().getStringExtra("title"));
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
                // Empties the rows and notifies the adapter before resetting pager, so the list
                // clears at once; the reply for page 1 then refills it.
                datas.clear();
                adapter.notifyDataSetChanged();
                pager = 1;
                getdata(false);
            }

        });
        // Shows the indicator for the first load started in onCreate, and the reply's callback
        // turns it off.
        swipeRefresh.setRefreshing(true);
        recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                // With 10 items, the check below fires once the last visible position reaches 8
                // (total - 2) during a downward scroll. An upward scroll (dy not above 0) never
                // starts a load.
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (isLoadingMore) {
                        //正在加载中
                    } else {
                        //加载更多功能的代码
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        // Created after the listeners are registered, but those only run on later user events, by
        // which time adapter is set.
        adapter = new LifeAdapter(
                baseContext, R.layout.item_life, datas);
        recycleList.setAdapter(adapter);
    }

    private void getdata(boolean isshow) {
    // Sends the current pager with category id from the intent. pager advances only after a
    // non-null result, so a null result makes the next load retry the same page. A reply for a
    // page that is no longer current (a refresh reset pager meanwhile) is dropped.
    final int page = pager;
    CommonUtil.getzixun(baseContext, new CommonUtil.LifeCallBack() {
        @Override
        public void doWork(Life_Message life_message) {
            if (page != pager) {
                return;
            }
            swipeRefresh.setRefreshing(false);
            if (life_message == null) {
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;
                if (datas.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                isLoadingMore = false;
                emptyView.setVisibility(View.GONE);
                if (pager == 1) {
                    datas.clear();
                }
                // pos is read before the new rows are added, so the insert notice covers only the
                // appended range. If it is 10 and the page brings 10 rows, positions 10 to 19 are
                // announced.
                int pos = adapter.getItemCount();
                datas.addAll(life_message.getData().getList().getData());
                adapter.notifyItemRangeInserted(pos, datas.size() - pos);
                pager++;
            }
        }
    }, isshow,"2", getIntent().getStringExtra("id"), "", pager, "10");
}
}
