/*
 * Binds each message entry's title and creation time to a RecyclerView row, with no click
 * handling.
 */
package com.evnorix.adapter;

import android.content.Context;

import com.evnorix.model.HuoDong;
import com.evnorix.shellhouse.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class MessageAdapter extends CommonAdapter<HuoDong.DataBean.DataBeans> {
    private ArrayList<HuoDong.DataBean.DataBeans> datas = new ArrayList<>();


    Context mContext;

    public MessageAdapter(Context context, int layoutId, ArrayList<HuoDong.DataBean.DataBeans> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final HuoDong.DataBean.DataBeans item, int position) {
        holder.setText(R.id.tv_message_title, item.getTitle());
        holder.setText(R.id.tv_message_time, item.getCreate_time());
    }
}
