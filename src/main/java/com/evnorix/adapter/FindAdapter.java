/*
 * A RecyclerView adapter for article items that uses a single-image layout when smeta has fewer
 * than three entries and an image grid otherwise. The check field drives a selection mode: 0 hides
 * the selector and lets taps open ZiXunInfoActivity, while 1 and 2 show the two selector images
 * and taps only toggle between them. Each toggle broadcasts com.servicedemo4 with refrech "1" or
 * "2". The last row swaps view_d for view_d2.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evnorix.MyView.CustomGridView;
import com.evnorix.model.Life_Message;
import com.evnorix.shellhouse.App;
import com.evnorix.shellhouse.R;
import com.evnorix.shellhouse.ZiXunInfoActivity;
import com.evnorix.utils.CommonUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class FindAdapter extends CommonAdapter<Life_Message.DataBean.ListBean.DataBeans> {
	private ArrayList<Life_Message.DataBean.ListBean.DataBeans> datas = new ArrayList<>();
	Context mContext;

	public FindAdapter(Context mContext, int layoutId, ArrayList<Life_Message.DataBean.ListBean.DataBeans> datas) {
		super(mContext, layoutId, datas);
		this.datas = datas;
		this.mContext = mContext;
	}

	@Override
	public void convert(final ViewHolder holder, final Life_Message.DataBean.ListBean.DataBeans s, int position) {
		View view1 = holder.getView(R.id.ll_find1);
		View view2 = holder.getView(R.id.ll_find2);
		final View view_d = holder.getView(R.id.view_d);
		final View view_d2 = holder.getView(R.id.view_d2);
		CustomGridView gridView = holder.getView(R.id.gv_find2);
		ImageView img_xz = holder.getView(R.id.img_xz);
		// A check value other than 0, 1 or 2 leaves img_xz as the recycled view had it.
		switch (s.getCheck()) {
			case 0:
				img_xz.setVisibility(View.GONE);
				break;
			case 1:
				img_xz.setVisibility(View.VISIBLE);
				img_xz.setImageResource(R.drawable.ic_action_bk_048);
				break;
			case 2:
				img_xz.setVisibility(View.VISIBLE);
				img_xz.setImageResource(R.drawable.ic_action_bk_049);
				break;
		}
		img_xz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A check of 2 becomes 1 and sends refrech "1"; any other value becomes 2 and
				// sends "2". For example, 1 becomes 2 and sends "2".
				if (s.getCheck() == 2) {
					s.setCheck(1);
					Intent intent = new Intent();
					intent.setAction("com.servicedemo4");
					intent.putExtra("refrech", "1");
					mContext.sendBroadcast(intent);
				} else {
					Intent intent = new Intent();
					intent.setAction("com.servicedemo4");
					intent.putExtra("refrech", "2");
					mContext.sendBroadcast(intent);
					s.setCheck(2);
				}

				// This redraws every row so the selector image follows the new check value.
				notifyDataSetChanged();
			}
		});

		// For example, two images use ll_find1 with only the logo, while three or more use
		// ll_find2, whose grid shows every smeta entry.
		if (s.getSmeta() == null || s.getSmeta().size() < 3) {
			view1.setVisibility(View.VISIBLE);
			view2.setVisibility(View.GONE);
			holder.setText(R.id.tv_find1_title, s.getTitle());
			holder.setText(R.id.tv_find1_time, s.getCreate_time() + "   " + s.getTotal_read_num() + " 阅读");
			ImageView img_find1 = holder.getView(R.id.img_find1);
			CommonUtil.setimg(mContext, s.getLogo(), R.drawable.ic_action_bk_095, img_find1);
		} else {
			view1.setVisibility(View.GONE);
			view2.setVisibility(View.VISIBLE);
			holder.setText(R.id.tv_find2_title, s.getTitle());
			holder.setText(R.id.tv_find2_time, s.getCreate_time() + "   " + s.getTotal_read_num() + " 阅读");
			gridView.setAdapter(new com.zhy.adapter.abslistview.CommonAdapter<String>(mContext, R.layout.item_find2_img, s.getSmeta()) {
				@Override
				protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, String item, int position) {

					ImageView imageView = viewHolder.getView(R.id.img_find2_img);
					// The cell width divides App.wid minus sp2px(40) into three, and the height is
					// three quarters of that; with a width of 1080 and sp2px returning 120, each
					// cell is 320 by 240.
					int wid = ((App.wid) - CommonUtil.sp2px(mContext, 40)) / 3;
					CommonUtil.setwidhe(imageView, wid, wid * 3 / 4);
					CommonUtil.setimg(mContext, item, R.drawable.ic_action_bk_095, imageView);

				}
			});
		}
		// This listener is set even in the single-image case, where the grid is hidden.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				sta(s);
			}
		});

		view1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sta(s);
			}
		});
		view2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sta(s);
			}
		});
		// Only the last row shows view_d2; both branches set both views because holders are
		// recycled.
		if (position == datas.size() - 1) {
			view_d.setVisibility(View.GONE);
			view_d2.setVisibility(View.VISIBLE);

		} else {
			view_d.setVisibility(View.VISIBLE);
			view_d2.setVisibility(View.GONE);
		}

	}

	/**
	 * The detail screen opens only when check is 0, so taps in selection mode do nothing. An empty
	 * id falls back to source_id: with id "" and source_id "88", it opens with id "88" and tag
	 * "1".
	 */
	public void sta(Life_Message.DataBean.ListBean.DataBeans s) {
		if (s.getCheck() == 0) {
			if (TextUtils.isEmpty(s.getId())) {
				mContext.startActivity(new Intent(mContext, ZiXunInfoActivity.class)
						.putExtra("id", s.getSource_id())
						.putExtra("tag", "1"));

			} else {

				mContext.startActivity(new Intent(mContext, ZiXunInfoActivity.class)
						.putExtra("id", s.getId())
						.putExtra("tag", "1"));

			}
		}
	}
}
