/*
 * A RecyclerView adapter for SheQuList user rows that shows nickname, circular avatar, a sex icon
 * and an is_keep icon, and hides that icon on the row whose id matches the stored uid. Tapping the
 * icon calls CommonUtil.setkeep with the user's id, and its callback stores the returned value and
 * redraws the list. Tapping anywhere else on the row opens MySheQuActivity with that id.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.evnorix.MyView.CircleImageView;
import com.evnorix.model.SheQuList;
import com.evnorix.shellhouse.MySheQuActivity;
import com.evnorix.shellhouse.R;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PoPuUtilsBase;
import com.evnorix.utils.PreferencesUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class FenSiAdapter extends CommonAdapter<SheQuList.DataBean.DataBan> {
	private ArrayList<SheQuList.DataBean.DataBan> datas = new ArrayList<>();
	Context mContext;

	public FenSiAdapter(Context mContext, int layoutId, ArrayList<SheQuList.DataBean.DataBan> datas) {
		super(mContext, layoutId, datas);
		this.datas = datas;
		this.mContext = mContext;
	}

	@Override
	public void convert(ViewHolder holder, final SheQuList.DataBean.DataBan s, int position) {
		holder.setText(R.id.tv_namefs, s.getUser_nickname());
		CircleImageView circleImageView = holder.getView(R.id.img_tx);
		CommonUtil.setcimg(mContext, s.getUser_logo(), R.drawable.ic_action_bk_085, circleImageView);
		final ImageView img = holder.getView(R.id.img_gz);
		ImageView img_sex = holder.getView(R.id.img_sex);
		// Only is_keep "1" shows ic_action_bk_045; any other value, including null, shows
		// ic_action_bk_044.
		if ("1".equals(s.getIs_keep())) {
			img.setImageResource(R.drawable.ic_action_bk_045);
		} else {

			img.setImageResource(R.drawable.ic_action_bk_044);
		}
		// Likewise, only sex "1" shows ic_action_bk_029, and every other value shows
		// ic_action_bk_027.
		if("1".equals(s.getSex())){
			img_sex.setImageResource(R.drawable.ic_action_bk_029);
		}else{
			img_sex.setImageResource(R.drawable.ic_action_bk_027);
		}

		String uid = PreferencesUtils.getString(mContext, "uid");
		// Both branches set visibility because recycled holders would otherwise keep the previous
		// row's state.
		if (uid.equals(s.getId())) {
			img.setVisibility(View.INVISIBLE);
		} else {
			img.setVisibility(View.VISIBLE);
		}

		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtil.setkeep(mContext, new PoPuUtilsBase.BriCallBack() {
					@Override
					public void doWork(String con) {
						// This writes the value from setkeep into the bound item, then
						// notifyDataSetChanged re-runs convert so the icon follows it.
						s.setIs_keep(con);
						notifyDataSetChanged();
					}
				}, s.getId());

			}
		});
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

mContext.startActivity(new Intent(mContext,MySheQuActivity.class).putExtra("id",s.getId()));

			}
		});
	}

}
