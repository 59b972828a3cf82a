/*
 * Binds each viewing appointment to a RecyclerView row with the house details, label tags and a
 * status label. Each row has three actions: tapping it opens the appointment detail, the call
 * button dials the butler number and the sign button opens online signing. Whether the sign button
 * appears depends on a stored "id" preference, not on the item.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnorix.model.YuYue;
import com.evnorix.shellhouse.R;
import com.evnorix.shellhouse.YuYueInfoActivity;
import com.evnorix.shellhouse.ZaiXianQianYueActivity;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PreferencesUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 功能：租房-预约看房
 */
public class YuYueAdapter extends CommonAdapter<YuYue.DataBean.DataBea> {
    private ArrayList<YuYue.DataBean.DataBea> datas = new ArrayList<>();


    Context mContext;

    public YuYueAdapter(Context context, int layoutId, ArrayList<YuYue.DataBean.DataBea> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }


    @Override
    public void convert(ViewHolder holder, final YuYue.DataBean.DataBea item, int i) {
        // Prefixes the appointment time with a fixed label, so a time value T shows as "预约时间：T".
        holder.setText(R.id.tv_time, "预约时间：" + item.getYuyue_time());
        holder.setText(R.id.tv_fy_title, item.getHouse_name());
        holder.setText(R.id.tv_zujin, item.getRent_price());
        holder.setText(R.id.tv_add, item.getArea());
        // Joins layout, area and facing with " | ". For example, values X, Y and Z show as "X | Y
        // | Z".
        holder.setText(R.id.tv_type, item.getFamily() + " | " + item.getHouse_area() + " | " + item.getHouse_facing());

        // A stored "id" that is non-empty and not "0" hides the sign button. Otherwise it is
        // shown. In both cases a status of "3" reads 已签约 and any other status reads 已预约.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(mContext, "id")) && !"0".equals(PreferencesUtils.getString(mContext, "id"))) {
            holder.getView(R.id.bt_qianyue).setVisibility(View.GONE);
            if (!"3".equals(item.getStatus())) {
                holder.setText(R.id.tv_yuyue, "已预约");
            } else {
                holder.setText(R.id.tv_yuyue, "已签约");
            }
        } else {
            holder.getView(R.id.bt_qianyue).setVisibility(View.VISIBLE);
            if (!"3".equals(item.getStatus())) {
                holder.setText(R.id.tv_yuyue, "已预约");
            } else {
                holder.setText(R.id.tv_yuyue, "已签约");
            }
        }

        ImageView img = holder.getView(R.id.img_yuyue);
        CommonUtil.setimg(mContext, item.getHouse_logo(), R.drawable.ic_action_bk_094, img);
        LinearLayout layout = holder.getView(R.id.ll_bq);
        // The old tags are cleared first, because a recycled row still holds the previous
        // appointment's tag views and new ones would pile up.
        layout.removeAllViews();
        // Inflates one item_biaoqian view per label string, in list order. An empty list leaves
        // the tag row empty.
        for (int i1 = 0; i1 < item.getLabel_string().size(); i1++) {
            View view = View.inflate(mContext, R.layout.item_biaoqian, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_bq);
            textView.setText(item.getLabel_string().get(i1));
            layout.addView(view);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The house id goes as "id" and the appointment id as "yyid".
                mContext.startActivity(new Intent(mContext, YuYueInfoActivity.class).putExtra("id", item.getHouse_id()).putExtra("yyid", item.getId()));
            }
        });
        holder.getView(R.id.bt_callme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The butler field holds the phone number. When it is empty, a toast shows and
                // nothing is dialed.
                if (TextUtils.isEmpty(item.getButler())) {
                    CommonUtil.showToast(mContext, "无效电话号码");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // has to start the call.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getButler()));
                    mContext.startActivity(dialIntent);
                }
            }
        });
        holder.getView(R.id.bt_qianyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the house id goes as "mid" and the appointment id as "id", which differs
                // from the keys the detail screen receives.
                mContext.startActivity(new Intent(mContext, ZaiXianQianYueActivity.class).putExtra("mid", item.getHouse_id()).putExtra("id", item.getId()));
            }
        });

    }
}
