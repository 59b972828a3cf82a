/*
 * Shows one category of articles in a RecyclerView through FindAdapter and loads pages of 10
 * through CommonUtil.getzixun with cateId. The refresh listener, the scroll listener and the
 * callback share pager and isLoadingMore. A refresh resets pager to 1, and scrolling near the end
 * asks for the current pager. A non-null result either replaces the list (page 1) or extends it,
 * then moves pager on. The first page is requested as soon as the view is created, with the
 * spinner showing.
 */
package com.evnorix.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnorix.adapter.FindAdapter;
import com.evnorix.model.Life_Message;
import com.evnorix.shellhouse.R;
import com.evnorix.utils.CommonUtil;

import java.util.ArrayList;

/**
 * News articles of one category (message_cate id). Pull to refresh, next page near the end.
 */
@SuppressLint("ValidFragment")
public class Infomationfragment extends BaseFragment {
    String cateId;
    /**
     * Next page to request; it starts at 1 and only advances after a non-null result.
     */
    private int pager = 1;
    /**
     * Stops a second load-more from starting while one is pending; the callback clears it whatever
     * the result.
     */
    private boolean isLoadingMore;
    ArrayList<Life_Message.DataBean.ListBean.DataBeans> datas = new ArrayList<>();
    FindAdapter adapter;
    SwipeRefreshLayout swipeRefresh;

    public Infomationfragment(String cateId) {
        this.cateId = cateId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.infomationfragment, container, false);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        RecyclerView recycleList = (RecyclerView) view.findViewById(R.id.recycle_lisst);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleList.setLayoutManager(manager);
        adapter = new FindAdapter(getActivity(), R.layout.item_find, datas);
        recycleList.setAdapter(adapter);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                getdata();
            }
        });
        recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires when the last visible row is one of the final two (for 10 rows, position 8
                // or 9) and the user scrolls down. The dy > 0 check keeps upward scrolls and
                // layout passes from loading.
                if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getdata();
                }
            }
        });
        // The spinner shows for the first load, and the callback hides it.
        swipeRefresh.setRefreshing(true);
        getdata();
        return view;
    }

    private void getdata() {
        CommonUtil.getzixun(getActivity(), new CommonUtil.LifeCallBack() {
            @Override
            public void doWork(Life_Message result) {
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;
                // A null result leaves both the list and pager unchanged, so the same page is
                // asked for next time.
                if (result != null) {
                    // Page 1 means a fresh load, so earlier rows are dropped first; without this,
                    // a refresh would duplicate them.
                    if (pager == 1)
                        datas.clear();
                    datas.addAll(result.getData().getList().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
            }
        }, false, "1", cateId, "", pager, "10");
    }
}
