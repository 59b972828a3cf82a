/*
 * Runs the start-ad screen: onCreate loads the image, starts a once-per-second countdown on a
 * Handler bound to the main thread, and wires the skip text and the ad image. Each exit path
 * removes the pending tick before leaving, so MainActivity is started once, and onDestroy removes
 * it again in case the screen closes another way.
 */
package com.evnorix.shellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorix.model.ADDataM;
import com.evnorix.utils.CommonUtil;

import java.util.ArrayList;

/**
 * 启动广告: shows the start ad from the "url" extra with a 3-second countdown. The countdown's end or
 * a tap on 跳过 opens MainActivity; a tap on the ad opens MainActivity with this one banner
 * ("redirect_type", "redirect") so MainActivity.initIntentData routes it.
 */
public class AdActivity extends BaseActivity {

    TextView tvTiaoguo;
    /**
     * Seconds left; the first tick runs one second after onCreate, so the label reads 3, 2, 1 and
     * the third tick, at count 0, opens MainActivity after about three seconds.
     */
    private int count = 3;
    private Handler handler = new Handler();
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            count--;
            if (count <= 0) {
                StartActivity(MainActivity.class);
                finish();
            } else {
                tvTiaoguo.setText("跳过 " + count);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        ImageView imgAd = (ImageView) findViewById(R.id.img_ad);
        tvTiaoguo = (TextView) findViewById(R.id.tv_tiaoguo);
        CommonUtil.setimg(baseContext, getIntent().getStringExtra("url"), R.drawable.moren, imgAd);
        tvTiaoguo.setText("跳过 " + count);
        tvTiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without removing the tick, it could still fire and open MainActivity a second
                // time.
                handler.removeCallbacks(tick);
                StartActivity(MainActivity.class);
                finish();
            }
        });
        imgAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(tick);
                // The two extras are wrapped in a one-element ADDataM; Index 0 selects that single
                // element.
                ADDataM.DataBean.BannerBean banner = new ADDataM.DataBean.BannerBean();
                banner.setRedirect_type(getIntent().getStringExtra("redirect_type"));
                banner.setRedirect(getIntent().getStringExtra("redirect"));
                ArrayList<ADDataM.DataBean.BannerBean> list = new ArrayList<>();
                list.add(banner);
                ADDataM.DataBean dataBean = new ADDataM.DataBean();
                dataBean.setBanner(list);
                ADDataM adData = new ADDataM();
                adData.setData(dataBean);
                Intent intent = new Intent(baseContext, MainActivity.class);
                intent.putExtra("Type", "2");
                intent.putExtra("ADData", adData);
                intent.putExtra("Index", 0);
                startActivity(intent);
                finish();
            }
        });
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending tick from starting MainActivity after this screen is gone, for example
        // after Back.
        handler.removeCallbacks(tick);
    }

}
