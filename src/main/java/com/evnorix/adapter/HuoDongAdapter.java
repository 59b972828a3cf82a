/*
 * A RecyclerView adapter that shows each HuoDong item's title, creation time and logo image.
 * Tapping the row opens HuoDongHuiGuInfoActivity with that item's id.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.evnorix.model.HuoDong;
import com.evnorix.shellhouse.HuoDongHuiGuInfoActivity;
import com.evnorix.shellhouse.R;
import com.evnorix.utils.CommonUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class HuoDongAdapter extends CommonAdapter<HuoDong.DataBean.DataBeans> {
    private ArrayList<HuoDong.DataBean.DataBeans> datas = new ArrayList<>();
    Context mContext;

    public HuoDongAdapter(Context mContext, int layoutId, ArrayList<HuoDong.DataBean.DataBeans> datas) {
        super(mContext, layoutId, datas);
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public void convert(ViewHolder holder, final HuoDong.DataBean.DataBeans s, int position) {
        holder.setText(R.id.tv_huodongtitle, s.getTitle());
        holder.setText(R.id.tv_huodongtime, s.getCreate_time());
        ImageView img_juhui = holder.getView(R.id.img_juhui);
        CommonUtil.setimg(mContext, s.getLogo(), R.drawable.ic_action_bk_094, img_juhui);
        View view = holder.getView(R.id.viewbg);
        // viewbg appears only under the last row (for example, position 4 of 5 items); the else
        // branch hides it again on recycled holders.
        if (position == datas.size() - 1) {
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
        // The listener captures this bind's item s, so a recycled view always opens the item it
        // currently shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.startActivity(new Intent(mContext, HuoDongHuiGuInfoActivity.class).putExtra("id", s.getId()));
            }
        });
    }

}
