package com.evnorix.shellhouse;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorix.utils.CommonUtil;

/**
 * 位置: the house's address ("add"), its coordinates ("lat", "lng", doubles from
 * YuYueInfoActivity) and the static map image of that point.
 */
public class MapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        changeTitle("位置");
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        ((TextView) findViewById(R.id.tv_map_add)).setText(getIntent().getStringExtra("add"));
        ((TextView) findViewById(R.id.tv_map_latlng)).setText("纬度 " + lat + "，经度 " + lng);
        CommonUtil.setimg(baseContext, CommonUtil.geturl(String.valueOf(lat), String.valueOf(lng)), R.drawable.ic_action_bk_100, (ImageView) findViewById(R.id.img_map));
    }
}
