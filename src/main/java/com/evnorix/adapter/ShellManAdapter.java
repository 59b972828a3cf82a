/*
 * Binds each member profile to a RecyclerView row, showing the name, logo, shop, skill and
 * manifesto. Tapping a row opens BeiKeDaRenInfoActivity with that entry's id.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.evnorix.model.HuoDong;
import com.evnorix.shellhouse.BeiKeDaRenInfoActivity;
import com.evnorix.shellhouse.R;
import com.evnorix.utils.CommonUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ShellManAdapter extends CommonAdapter<HuoDong.DataBean.DataBeans> {
    private ArrayList<HuoDong.DataBean.DataBeans> datas = new ArrayList<>();


    Context mContext;

    public ShellManAdapter(Context context, int layoutId, ArrayList<HuoDong.DataBean.DataBeans> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final HuoDong.DataBean.DataBeans item, int i) {

        holder.setText(R.id.tv_name, item.getTitle());
        ImageView img = holder.getView(R.id.img_shellman);
        // Uses ic_action_bk_086 as the fallback image when the logo cannot be shown.
        CommonUtil.setimg(mContext, item.getLogo(), R.drawable.ic_action_bk_086, img);
        // The shop, skill and manifesto all come from the same HuoDong entry type that other
        // adapters use for events.
        holder.setText(R.id.tv_mendian, item.getShop());
        holder.setText(R.id.tv_jineng, item.getSkill());
        holder.setText(R.id.tv_xuanyan, item.getManifesto());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id is passed, so the profile screen must fetch the rest itself.
                mContext.startActivity(new Intent(mContext, BeiKeDaRenInfoActivity.class).putExtra("id",item.getId()));
            }
        });
    }
}
