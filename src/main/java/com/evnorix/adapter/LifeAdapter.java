/*
 * Binds each life-info list entry to a RecyclerView row and opens its detail screen on tap. The
 * row shows a title, a digest and a logo; the address, phone and time views in the shared layout
 * stay hidden. Tapping a row starts ZiXunInfoActivity with the entry's id and title.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.evnorix.model.Life_Message;
import com.evnorix.shellhouse.R;
import com.evnorix.shellhouse.ZiXunInfoActivity;
import com.evnorix.utils.CommonUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class LifeAdapter extends CommonAdapter<Life_Message.DataBean.ListBean.DataBeans> {
    private ArrayList<Life_Message.DataBean.ListBean.DataBeans> datas = new ArrayList<>();

    Context mContext;

    public LifeAdapter(Context context, int layoutId, ArrayList<Life_Message.DataBean.ListBean.DataBeans> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }


    @Override
    public void convert(ViewHolder holder, final Life_Message.DataBean.ListBean.DataBeans item, int position) {

        holder.setText(R.id.tv_life_name, item.getTitle());
        // Visibility is set on every bind, because a recycled row holder keeps whatever visibility
        // it had for its previous entry.
        holder.getView(R.id.tv_life_add).setVisibility(View.GONE);
        holder.getView(R.id.tv_life_phone).setVisibility(View.GONE);
        holder.getView(R.id.tv_life_time).setVisibility(View.GONE);
        holder.getView(R.id.tv_life_zy).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_life_zy, item.getDigest());
        ImageView img = holder.getView(R.id.img_life);
        // Loads the logo into the row image, with ic_action_bk_095 as the fallback drawable.
        CommonUtil.setimg(mContext, item.getLogo(), R.drawable.ic_action_bk_095, img);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the entry's id and title, plus a fixed "tag" of "2", which the detail
                // screen gets as extras.
                mContext.startActivity(new Intent(mContext, ZiXunInfoActivity.class).putExtra("id", item.getId()).putExtra("title",item.getTitle()).putExtra("tag", "2"));
            }
        });
    }
}
