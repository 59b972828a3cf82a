/*
 * Shows a grid of picked image paths, each as a square tile with a delete button. An empty string
 * marks the add-picture tile. Deleting rebuilds the list so that exactly one empty slot sits at
 * the end. It then mirrors the result into AddBaoXiuActivity.mSelectPathtwo and re-binds the grid.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evnorix.shellhouse.AddBaoXiuActivity;
import com.evnorix.shellhouse.App;
import com.evnorix.shellhouse.R;
import com.evnorix.utils.CommonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 功能：图片适配器
 */
public class PicturAdapter extends CommonAdapter<String> {
    /**
     * Holds the same list object the adapter was built with, so removals here change the adapter's
     * data directly.
     */
    private ArrayList<String> mSelectPath=new ArrayList<>();

    public PicturAdapter(Context context, int layoutId, ArrayList<String> datas) {
        super(context, layoutId, datas);
        mSelectPath = datas;
    }

    @Override
    public void convert(ViewHolder holder, final String item, int position) {

        ImageView iv = holder.getView(R.id.iv_pic_item_img);
        RelativeLayout rl = holder.getView(R.id.rl_pic);
        // Four tiles per row. The screen width, minus 50sp converted to pixels, is split into
        // quarters. For example, with App.wid 1080 and a 150px margin, each tile is 930/4 = 232px
        // wide and tall.
        int wid= (App.wid - CommonUtil.sp2px(mContext,50))/4;
        CommonUtil.setwidhe(rl,wid,wid);

        ImageView del = holder.getView(R.id.iv_pic_item_del);

        // The empty string is the add tile: it gets a fixed drawable and no delete button.
        if (item.equals("")) {
            iv.setImageResource(R.drawable.ic_action_bk_072);
            del.setVisibility(View.GONE);
        } else {
            if (item.contains("http")){
                ImageLoader.getInstance().displayImage(item, iv);
            }else {
                ImageLoader.getInstance().displayImage("file://" + item, iv);
            }
            del.setVisibility(View.VISIBLE);
        }

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips every empty placeholder first, so that only one is re-added below.
                for (int j = 0; j < mSelectPath.size(); j++) {
                    if (mSelectPath.get(j).equals("")){
                        mSelectPath.remove(j);
                    }

                }
                for (int j = 0; j < mSelectPath.size(); j++) {
                    if (mSelectPath.get(j).equals(item)){
                        mSelectPath.remove(j);
                    }
                }
                // Puts the add slot back at the end, then copies the whole list into the
                // activity's static list before refreshing.
                mSelectPath.add("");
                AddBaoXiuActivity.mSelectPathtwo.clear();
                AddBaoXiuActivity.mSelectPathtwo.addAll(mSelectPath);
                notifyDataSetChanged();
            }
        });

    }

}
