/*
 * Lists the user's collected posts with SheQuAdapter and takes part in the shared edit and delete
 * flow. Commands arrive as int "attid" extras on a "jason.broadcast" receiver that lives as long
 * as the view, and replies go out as "refrech" strings on "com.servicedemo4". Each row's check
 * flag drives selection, and setcheck rewrites the flags and redraws. Before a delete, command 8
 * gathers the checked rows' source ids into tzbuffer; after it, command 11 reloads from page 1.
 */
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

import com.evnorix.adapter.SheQuAdapter;
import com.evnorix.model.SheQuList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.shellhouse.R;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 收藏的帖子 in WoDeShouCangActivity. Same relay codes as sczixunfragment, except that a row
 * unchecked in SheQuAdapter arrives as 3 (select-all is cleared with "13") and a deletion as 11.
 */
public class sctiezifragment extends BaseFragment {
    /**
     * Comma-joined source ids of the checked rows; WoDeShouCangActivity posts it to delete_collect.
     */
    public static StringBuffer tzbuffer = new StringBuffer("");
    /**
     * Next page to request; a reload sets it back to 1, and each successful load moves it on.
     */
    private int pager = 1;
    /**
     * Stops a second load-more from starting while a request is pending; onFinally clears it.
     */
    private boolean isLoadingMore;
    /**
     * Edit mode. Row flags as in MyShouCangActivity: 0 browsing, 1 selectable, 2 checked.
     */
    boolean edit;
    ArrayList<SheQuList.DataBean.DataBan> datas = new ArrayList<>();
    SheQuAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sctiezifragment, container, false);
        RecyclerView recycleList = (RecyclerView) view.findViewById(R.id.recycle_lisst);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleList.setLayoutManager(manager);
        // Adapter mode 1 is passed here, where SheQufragment passes 2.
        adapter = new SheQuAdapter(getActivity(), R.layout.item_shequ, datas, 1);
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
        // The receiver is registered on the activity, so onDestroyView must unregister it; the
        // pair follows the view's lifetime rather than the fragment's.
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
        // Only the page number is sent; unlike the community list, no per_page field is added.
        mRequest = NoHttp.createStringRequest(HttpIp.collect_community, Const.POST);
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<SheQuList>(getActivity(), true, SheQuList.class) {
            // doWork does not notify the adapter itself; the setcheck call in onFinally does the
            // redraw.
            @Override
            public void doWork(SheQuList data, String code) {
                if (pager == 1)
                    datas.clear();
                datas.addAll(data.getData().getData());
                pager++;
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                isLoadingMore = false;
                // New rows arrive with flag 0 and become 1 while editing. onlyNew keeps flags that
                // are already set, so rows checked before a load-more stay checked.
                setcheck(edit ? 1 : 0, true);
                // If no collected post is left while editing, "9" is sent so that edit mode ends.
                if (edit && datas.size() == 0) {
                    getActivity().sendBroadcast(new Intent("com.servicedemo4").putExtra("refrech", "9"));
                }
            }
        }, false);
    }

    /**
     * With onlyNew set, only rows with flag 0 change; otherwise every row is overwritten. Example:
     * flags [2, 0, 1] with flag 1 become [2, 1, 1] when onlyNew is set, and [1, 1, 1] when it is
     * not.
     */
    private void setcheck(int flag, boolean onlyNew) {
        for (SheQuList.DataBean.DataBan item : datas) {
            if (!onlyNew || item.getCheck() == 0)
                item.setCheck(flag);
        }
        adapter.notifyDataSetChanged();
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getExtras() is read directly, so every intent on this action must carry extras;
            // codes that are not listed are ignored.
            switch (intent.getExtras().getInt("attid")) {
                case 0:
                case 9:
                    edit = false;
                    setcheck(0, false);
                    break;
                case 1:
                    // A repeated 1 while editing changes nothing here.
                    if (!edit) {
                        edit = true;
                        setcheck(1, false);
                    }
                    break;
                case 3:
                    getActivity().sendBroadcast(new Intent("com.servicedemo4").putExtra("refrech", "13"));
                    break;
                case 6:
                    // 6 marks every row as checked, and -1 below returns every row to selectable.
                    setcheck(2, false);
                    break;
                case -1:
                    setcheck(1, false);
                    break;
                case 8:
                    // The buffer is rebuilt on each 8, so ids from an earlier selection never
                    // remain. Example: checked rows with source ids 5 and 9 give "5,9"; with
                    // nothing checked it stays empty.
                    tzbuffer = new StringBuffer("");
                    for (SheQuList.DataBean.DataBan item : datas) {
                        if (item.getCheck() == 2)
                            tzbuffer.append(tzbuffer.length() == 0 ? "" : ",").append(item.getSource_id());
                    }
                    break;
                case 11:
                    // Reloading from page 1 makes doWork clear the list before adding what the
                    // server returns.
                    pager = 1;
                    getdata();
                    break;
            }
        }
    };
}
