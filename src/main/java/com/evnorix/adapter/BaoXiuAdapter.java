/*
 * Binds each BaoXiuList.DataBean.Dataean to a row showing its title, creation time and a status
 * label. Tapping the row opens BaoXiuInfoActivity with the whole item as the "info" extra.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evnorix.model.BaoXiuList;
import com.evnorix.shellhouse.BaoXiuInfoActivity;
import com.evnorix.shellhouse.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class BaoXiuAdapter extends CommonAdapter<BaoXiuList.DataBean.Dataean> {
	private ArrayList<BaoXiuList.DataBean.Dataean> datas = new ArrayList<>();
	Context mContext;

	public BaoXiuAdapter(Context mContext, int layoutId, ArrayList<BaoXiuList.DataBean.Dataean> datas) {
		super(mContext, layoutId, datas);
		this.datas = datas;
		this.mContext = mContext;
	}

	@Override
	public void convert(ViewHolder holder, final BaoXiuList.DataBean.Dataean s, int position) {
		holder.setText(R.id.tv_baoxiu_title, s.getTitle());
		holder.setText(R.id.tv_baoxiu_time, s.getCreate_time());
		TextView tv_status = holder.getView(R.id.tv_baoxiu_status);
		// Only status "1" shows 待受理 in red; any other value, including null, shows 已受理 in the
		// txthui2 colour. Both branches set text and colour because holders are recycled.
		if ("1".equals(s.getStatus())) {
			tv_status.setText("待受理");
			tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
		} else {
			tv_status.setText("已受理");
			tv_status.setTextColor(mContext.getResources().getColor(R.color.txthui2));
		}
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Passing the item itself through putExtra compiles only because Dataean is
				// Serializable or Parcelable; the listener captures s, so each row opens its own
				// item.
				mContext.startActivity(new Intent(mContext, BaoXiuInfoActivity.class).putExtra("info",s));
			}
		});
	}

}
