package com.evnorix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnorix.adapter.FindAdapter;
import com.evnorix.model.Life_Message;
import com.evnorix.model.Sczixun;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.shellhouse.R;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 收藏的资讯 in WoDeShouCangActivity. Edit mode and deletion come over the RMService relay
 * ("jason.broadcast", int "attid" = the "refrech" sent): 0 edit off, 1 edit on (or, while editing,
 * FindAdapter unchecked a row: select-all is cleared with "12"), 6 check all, -1 uncheck all,
 * 8 collect the checked source ids into buffer, 9 edit off, 10 deleted: reload.
 */
public class sczixunfragment extends BaseFragment {
    /**
     * Comma-joined source ids of the checked rows; WoDeShouCangActivity posts it to delete_collect.
     */
    public static StringBuffer buffer = new StringBuffer("");
    private int pager = 1;
    private boolean isLoadingMore;
    /**
     * Edit mode. Row flags as in MyShouCangActivity: 0 browsing, 1 selectable, 2 checked.
     */
    boolean edit;
    ArrayList<Life_Message.DataBean.ListBean.DataBeans> datas = new ArrayList<>();
    FindAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sczixunfragment, container, false);
        RecyclerView recycleList = (RecyclerView) view.findViewById(R.id.recycle_lisst);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleList.setLayoutManager(manager);
        adapter = new FindAdapter(getActivity(), R.layout.item_find, datas);
        recycleList.setAdapter(adapter);
        recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getdata();
                }
            }
        });
        getActivity().registerReceiver(receiver, new IntentFilter("jason.broadcast"));
        getdata();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(receiver);
    }

    private void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.collect_article, Const.POST);
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<Sczixun>(getActivity(), true, Sczixun.class) {
            @Override
            public void doWork(Sczixun data, String code) {
                if (pager == 1)
                    datas.clear();
                datas.addAll(data.getData().getData());
                pager++;
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                isLoadingMore = false;
                // Rows that arrive while editing come in unflagged and become selectable.
                setcheck(edit ? 1 : 0, true);
                // Nothing left to edit: WoDeShouCangActivity leaves edit mode on "9".
                if (edit && datas.size() == 0) {
                    getActivity().sendBroadcast(new Intent("com.servicedemo4").putExtra("refrech", "9"));
                }
            }
        }, false);
    }

    /**
     * Sets every row to the flag (or only the unflagged rows when onlyNew) and redraws.
     */
    private void setcheck(int flag, boolean onlyNew) {
        for (Life_Message.DataBean.ListBean.DataBeans item : datas) {
            if (!onlyNew || item.getCheck() == 0)
                item.setCheck(flag);
        }
        adapter.notifyDataSetChanged();
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getExtras().getInt("attid")) {
                case 0:
                case 9:
                    edit = false;
                    setcheck(0, false);
                    break;
                case 1:
                    if (!edit) {
                        edit = true;
                        setcheck(1, false);
                    } else {
                        getActivity().sendBroadcast(new Intent("com.servicedemo4").putExtra("refrech", "12"));
                    }
                    break;
                case 6:
                    setcheck(2, false);
                    break;
                case -1:
                    setcheck(1, false);
                    break;
                case 8:
                    buffer = new StringBuffer("");
                    for (Life_Message.DataBean.ListBean.DataBeans item : datas) {
                        if (item.getCheck() == 2)
                            buffer.append(buffer.length() == 0 ? "" : ",").append(item.getSource_id());
                    }
                    break;
                case 10:
                    pager = 1;
                    getdata();
                    break;
            }
        }
    };
}
