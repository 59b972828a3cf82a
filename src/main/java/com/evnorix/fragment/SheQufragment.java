/*
 * Shows community posts of one list type in a RecyclerView through SheQuAdapter, loading pages of
 * 10 from community_list with the type, page and per_page fields. The refresh listener, the
 * end-of-list scroll listener, onResume and the response listener share pager and isLoadingMore.
 * doWork replaces the list on page 1 or appends to it otherwise, then moves pager on. onFinally
 * hides the spinner and releases the load-more guard.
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

import com.evnorix.adapter.SheQuAdapter;
import com.evnorix.model.SheQuList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.shellhouse.FaBuActivity;
import com.evnorix.shellhouse.R;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Community posts: type 1 all, 2 hot. Pull to refresh, next page near the end.
 */
@SuppressLint("ValidFragment")
public class SheQufragment extends BaseFragment {
    /**
     * The list type sent to the server; fragment2new creates one instance with 1 and one with 2.
     */
    int type;
    private int pager = 1;
    private boolean isLoadingMore;
    ArrayList<SheQuList.DataBean.DataBan> datas = new ArrayList<>();
    SheQuAdapter adapter;
    SwipeRefreshLayout swipeRefresh;

    public SheQufragment(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shequfragment, container, false);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        RecyclerView recycleList = (RecyclerView) view.findViewById(R.id.recycle_lisst);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleList.setLayoutManager(manager);
        // Adapter mode 2 is passed here, where sctiezifragment passes 1.
        adapter = new SheQuAdapter(getActivity(), R.layout.item_shequ, datas, 2);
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
                // Example: with 20 rows loaded, pager is 3 after two successful loads, so a
                // downward scroll that brings position 18 into view requests page 3.
                if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getdata();
                }
            }
        });
        swipeRefresh.setRefreshing(true);
        getdata();
        return view;
    }

    /**
     * A publish or a deleted post sets FaBuActivity.FABU; the list reloads once from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (FaBuActivity.FABU == 1) {
            // Clearing the flag before reloading makes it one-shot: of the fragments resumed
            // afterwards, only the first to check it reloads.
            FaBuActivity.FABU = 0;
            pager = 1;
            getdata();
        }
    }

    private void getdata() {
        // Each call creates a new request in mRequest, which getRequest then signs and queues.
        mRequest = NoHttp.createStringRequest(HttpIp.community_list, Const.POST);
        mRequest.add("type", type);
        mRequest.add("page", pager);
        mRequest.add("per_page", 10);
        getRequest(new CustomHttpListener<SheQuList>(getActivity(), true, SheQuList.class) {
            @Override
            public void doWork(SheQuList data, String code) {
                if (pager == 1)
                    datas.clear();
                datas.addAll(data.getData().getData());
                adapter.notifyDataSetChanged();
                pager++;
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;
            }
        }, false);
    }
}
