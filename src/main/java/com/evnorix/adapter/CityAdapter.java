/*
 * A ListView adapter that renders one group per CityListBean: a header from its pinyin field and a
 * nested MyListView listing the group's cities by short name. Tapping a city finishes the hosting
 * Activity only when the short name is 深圳; any other city shows a 暂未开通服务 toast instead.
 */
package com.evnorix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evnorix.MyView.MyListView;
import com.evnorix.model.KaiTongCity;
import com.evnorix.shellhouse.R;
import com.evnorix.utils.CommonUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class CityAdapter extends CommonAdapter<KaiTongCity.DataBean.CityListBean> {
    private ArrayList<KaiTongCity.DataBean.CityListBean> datas = new ArrayList<>();
    Context mContext;

    public CityAdapter(Context mContext, int layoutId, ArrayList<KaiTongCity.DataBean.CityListBean> datas) {
        super(mContext, layoutId, datas);
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final KaiTongCity.DataBean.CityListBean item, int position) {
        TextView tv_city=viewHolder.getView(R.id.tv_city);
        MyListView listView=viewHolder.getView(R.id.list);
        tv_city.setText(item.getPinyin());
        // A new inner adapter is built on every bind, so a recycled row never shows the previous
        // group's cities.
        listView.setAdapter(new CommonAdapter<KaiTongCity.DataBean.CityListBean.ListBean>(mContext,R.layout.item_city2,item.getList()) {
            @Override
            protected void convert(ViewHolder viewHolder, final KaiTongCity.DataBean.CityListBean.ListBean s, int position) {
                TextView tv_city2=viewHolder.getView(R.id.tv_city2);
                tv_city2.setText(s.getShort_name());

                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Putting the constant first sends a null short name down the toast path
                        // instead of throwing.
                        if ("深圳".equals(s.getShort_name())){
                            // This cast means the adapter must be built with an Activity context;
                            // otherwise the tap throws ClassCastException.
                            Activity act= (Activity) mContext;
                            act.finish();
                       }else{
                            CommonUtil.showToast(mContext,"暂未开通服务");
                        }

                    }
                });
            }
        });

    }
}
