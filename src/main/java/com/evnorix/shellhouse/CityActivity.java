/*
 * Lets the user pick a city. On create it shows the located city from Datas.CITY, marked as served
 * or not, and requests the city list. That list fills two lists from the same entries: the full
 * entries and a pinyin index. Tapping the located city closes the screen only when it is the
 * served city.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.adapter.CityAdapter;
import com.evnorix.model.KaiTongCity;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.Datas;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class CityActivity extends BaseActivity {


    @Bind(R.id.img_title_back)
    ImageView imgTitleBack;
    @Bind(R.id.tv_dwcity)
    TextView tvDwcity;
    @Bind(R.id.gv_city)
    ListView gvCity;
    @Bind(R.id.gv_city2)
    ListView gvCity2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        changeTitle("选择城市");
        imgTitleBack.setImageResource(R.drawable.ic_action_bk_023);
        getdata(true);

        // A located city containing the fixed served-city name is labelled as open; any other
        // value is labelled as not yet served.
        if (Datas.CITY.contains("深圳")) {
            tvDwcity.setText(Datas.CITY + "(已开通)");
        } else {
            tvDwcity.setText(Datas.CITY + "(暂未开通服务)");
        }
        gvCity2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an index entry scrolls the main list to the same position. Both lists
                // come from the same city_list, so their positions line up.
                gvCity.setSelection(position);
            }
        });
    }

    private void getdata(boolean isDialog) {
        mRequest = NoHttp.createStringRequest(HttpIp.cityList, Const.POST);
        getRequest(new CustomHttpListener<KaiTongCity>(baseContext, true, KaiTongCity.class) {
            @Override
            public void doWork(KaiTongCity data, String code) {
                if ("1".equals(data.getCode())) {
                    // Both adapters are set only for a reply code of "1". The main list uses
                    // CityAdapter with item_city1 rows, and the index list shows each entry's
                    // pinyin.
                    gvCity.setAdapter(new CityAdapter(baseContext, R.layout.item_city1, (ArrayList<KaiTongCity.DataBean.CityListBean>) data.getData().getCity_list()));
                    gvCity2.setAdapter(new CommonAdapter<KaiTongCity.DataBean.CityListBean>(baseContext, R.layout.item_cityzimu, data.getData().getCity_list()) {
                        @Override
                        protected void convert(ViewHolder viewHolder, KaiTongCity.DataBean.CityListBean item, int position) {
                            viewHolder.setText(R.id.tv_citys, item.getPinyin());
                        }
                    });
                }
            }
        }, true);
    }

    @OnClick(R.id.tv_dwcity)
    public void onClick() {
        // Only the served city lets the user leave by tapping it; for any other city the tap does
        // nothing.
        if (Datas.CITY.contains("深圳")) {
            finish();
        }
    }
}
