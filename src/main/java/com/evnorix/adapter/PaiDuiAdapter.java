/*
 * Binds each event entry to a RecyclerView row and opens PaiDuiInfoActivity with its id on tap.
 * The row shows the title, site, logo, a status label and a date range built from the start and
 * end dates.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.evnorix.model.HuoDong;
import com.evnorix.shellhouse.PaiDuiInfoActivity;
import com.evnorix.shellhouse.R;
import com.evnorix.utils.CommonUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class PaiDuiAdapter extends CommonAdapter<HuoDong.DataBean.DataBeans> {
    private ArrayList<HuoDong.DataBean.DataBeans> datas = new ArrayList<>();


    Context mContext;

    public PaiDuiAdapter(Context context, int layoutId, ArrayList<HuoDong.DataBean.DataBeans> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }


    @Override
    public void convert(ViewHolder holder, final HuoDong.DataBean.DataBeans item, int position) {
        holder.setText(R.id.tv_juhui_title, item.getTitle());
        holder.setText(R.id.tv_juhui_add, item.getSite());
        ImageView img = holder.getView(R.id.img_juhui);
        CommonUtil.setimg(mContext, item.getLogo(), R.drawable.ic_action_bk_095, img);
        // A take_status of "1" shows 进行中 and "2" shows 已结束. Any other value sets nothing, so the
        // status view keeps the text it already had.
        switch (item.getTake_status()) {
            case "1":
                holder.setText(R.id.tv_juhui_status, "进行中");
                break;
            case "2":
                holder.setText(R.id.tv_juhui_status, "已结束");
                break;
        }
        // Joins the two dates with a bare hyphen: an attending date "A" and an expiration date "B"
        // display as "A-B".
        holder.setText(R.id.tv_juhui_time, item.getAttending_date() + "-" + item.getExpiration_date());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id goes to the detail screen, which must load everything else itself.
                mContext.startActivity(new Intent(mContext, PaiDuiInfoActivity.class).putExtra("id",item.getId()));
            }
        });
    }
}
