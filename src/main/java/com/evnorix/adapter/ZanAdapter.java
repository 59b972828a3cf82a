/*
 * Binds each HuoDong.DataBean.DataBeans row into a RecyclerView row. It sets the nickname text,
 * loads the avatar into a CircleImageView through CommonUtil.setcimg, and picks a sex icon. It
 * also sets a tap handler that opens MySheQuActivity for that row's user. The img_gz view in each
 * row is always hidden.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.evnorix.MyView.CircleImageView;
import com.evnorix.model.HuoDong;
import com.evnorix.shellhouse.MySheQuActivity;
import com.evnorix.shellhouse.R;
import com.evnorix.utils.CommonUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * The users who praised a post (ZanActivity, rows of item_fensi): avatar, nickname and sex icon;
 * tapping a row opens that user's MySheQuActivity.
 */
public class ZanAdapter extends CommonAdapter<HuoDong.DataBean.DataBeans> {
    /**
     * Kept for loading images and for starting activities from row taps.
     */
    Context mContext;

    public ZanAdapter(Context context, int layoutId, ArrayList<HuoDong.DataBean.DataBeans> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final HuoDong.DataBean.DataBeans item, int position) {
        holder.setText(R.id.tv_namefs, item.getUser_nickname());
        CircleImageView img = holder.getView(R.id.img_tx);
        CommonUtil.setcimg(mContext, item.getUser_logo(), R.drawable.ic_action_bk_085, img);
        holder.getView(R.id.img_gz).setVisibility(View.GONE);
        ImageView imgSex = holder.getView(R.id.img_sex);
        // Only a sex value of exactly "1" selects ic_action_bk_029. Any other value, null
        // included, shows ic_action_bk_027.
        imgSex.setImageResource("1".equals(item.getSex()) ? R.drawable.ic_action_bk_029 : R.drawable.ic_action_bk_027);
        // The listener is set again on every bind because rows are recycled, and the final item
        // ties each click to the data bound last.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's getUid value is passed as the "id" extra.
                mContext.startActivity(new Intent(mContext, MySheQuActivity.class).putExtra("id", item.getUid()));
            }
        });
    }
}
