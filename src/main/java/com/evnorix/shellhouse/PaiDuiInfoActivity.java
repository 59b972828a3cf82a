/*
 * Loads one party by the 'id' extra from the activity-detail endpoint with type '1' and fills the
 * image, title, time, site and a WebView from the reply. The views stay as laid out until a reply
 * with code '1' arrives.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorix.model.HuoDongInfo;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

/**
 * 派对详情: one party by the "id" extra (activity_detail type "1"): image, title, time, site and the
 * html detail.
 */
public class PaiDuiInfoActivity extends BaseActivity {

    ImageView imgPaidui;
    TextView tvPaiduiTitle;
    TextView tvPaiduiTime;
    TextView tvPaiduiAdd;
    WebView webPaidui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_dui_info);
        imgPaidui = (ImageView) findViewById(R.id.img_paidui);
        tvPaiduiTitle = (TextView) findViewById(R.id.tv_paidui_title);
        tvPaiduiTime = (TextView) findViewById(R.id.tv_paidui_time);
        tvPaiduiAdd = (TextView) findViewById(R.id.tv_paidui_add);
        webPaidui = (WebView) findViewById(R.id.web_paidui);
        changeTitle("派对详情");
        getdata();
    }

    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.activity_detail, Const.POST);
        mRequest.add("type", "1");
        // The id is read from the launching Intent when the request is built.
        mRequest.add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<HuoDongInfo>(baseContext, true, HuoDongInfo.class) {
            @Override
            public void doWork(HuoDongInfo data, String code) {
                if ("1".equals(data.getCode())) {
                    CommonUtil.setimg(baseContext, data.getData().getLogo(), R.drawable.ic_action_bk_095, imgPaidui);
                    tvPaiduiTitle.setText(data.getData().getTitle());
                    // The time reads start-end, as 时间：<attending_date>-<expiration_date>, with
                    // both dates shown as the server sends them.
                    tvPaiduiTime.setText("时间：" + data.getData().getAttending_date() + "-" + data.getData().getExpiration_date());
                    tvPaiduiAdd.setText("地点：" + data.getData().getSite());
                    // The detail is an HTML fragment, loaded with no base URL and decoded as
                    // UTF-8.
                    webPaidui.loadDataWithBaseURL(null, data.getData().getDetail(), "text/html", "utf-8", null);
                }
            }
        }, true);
    }

}
