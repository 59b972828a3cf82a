/*
 * Shows a rental contract summary, takes the user's agreement and payment choice, asks the server
 * to sign the contract and then starts an Alipay or WeChat payment. The summary comes either
 * straight from intent extras or, when a "mid" extra is given, from a house-info request in
 * getdata, and both paths store the total in qian. onClick posts the signing request and hands the
 * returned order data to the chosen payment SDK. The Alipay result goes through handler, whose
 * success case ends this screen and opens PayOkActivity with qian.
 */
package com.evnorix.shellhouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.HouseInfo;
import com.evnorix.model.PayOnline;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.Datas;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PayTool;
import com.evnorix.utils.PreferencesUtils;
import com.evnorix.utils.WXPayTools;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class ZaiXianQianYueActivity extends BaseActivity {

    @Bind(R.id.tv_qizutime)
    TextView tvQizutime;
    @Bind(R.id.tv_jieshutime)
    TextView tvJieshutime;
    @Bind(R.id.tv_zujin)
    TextView tvZujin;
    @Bind(R.id.tv_yajin)
    TextView tvYajin;
    @Bind(R.id.tv_paytype)
    TextView tvPaytype;
    @Bind(R.id.tv_dizhi)
    TextView tvDizhi;
    @Bind(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @Bind(R.id.rb_weixin)
    RadioButton rbWeixin;
    @Bind(R.id.rb_xieyi)
    RadioButton rbXieyi;
    @Bind(R.id.tv_heji)
    TextView tvHeji;
    @Bind(R.id.tv_zhifu)
    TextView tvZhifu;
    /**
     * Static handle so other screens can reach this instance. It is set on every onCreate and
     * cleared when that instance is destroyed.
     */
    public static Activity zaixianqianyue;
    /**
     * Holds the total amount as bare text, without the label shown in tvHeji, and is passed on as
     * the "qian" extra after payment. Because it is static, it outlives any one instance.
     */
    public static String qian="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zai_xian_qian_yue);
        ButterKnife.bind(this);
        zaixianqianyue=this;
        // Reset so that an amount left from an earlier instance is not carried over when neither
        // branch below sets it.
        qian="";
        changeTitle("在线签约");
        // isEmpty is true for a missing extra as well as an empty one, so when there is no "mid"
        // every field is filled from the other extras.
        if (TextUtils.isEmpty(getIntent().getStringExtra("mid"))) {
            tvQizutime.setText(getIntent().getStringExtra("qizu"));
            tvJieshutime.setText(getIntent().getStringExtra("jieshu"));
            tvZujin.setText(getIntent().getStringExtra("zujin"));
            tvYajin.setText(getIntent().getStringExtra("yajin"));
            tvPaytype.setText(getIntent().getStringExtra("paymen"));
            tvDizhi.setText(getIntent().getStringExtra("add"));
            tvHeji.setText("合计支付：¥" + getIntent().getStringExtra("heji") + "元");
            qian=getIntent().getStringExtra("heji");
        } else {
            getdata();
        }
    }

    @OnClick(R.id.tv_zhifu)
    public void onClick() {
        // Nothing is sent until the agreement box is ticked.
        if (!rbXieyi.isChecked()) {
            showtoa("请勾选合同条款");
        } else {
            mRequest = NoHttp.createStringRequest(HttpIp.sign_contract, Const.POST);
            mRequest.add("id", getIntent().getStringExtra("id"));
            // pay_way is 1 when the Alipay button is checked and 2 in every other case, including
            // when neither button is checked.
            if (rbZhifubao.isChecked()) {
                mRequest.add("pay_way", 1);
            } else {
                mRequest.add("pay_way", 2);
            }
            getRequest(new CustomHttpListener<PayOnline>(baseContext, true, PayOnline.class) {
                @Override
                public void doWork(PayOnline data, String code) {
                    if (rbZhifubao.isChecked()) {
                        PayTool.getInstance().startPay(baseContext, new PayTool.PayCallback() {
                            @Override
                            public void doWork(String s) {
                                // TextUtils.equals also accepts null, so a null result is just a
                                // non-match. Only the exact string "9000" posts message 0, which
                                // handler's key marks as success, and anything else posts 1.
                                if (TextUtils.equals("9000", s)) {
                                    handler.sendEmptyMessage(0);
                                } else {
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        }, data.getData().getAlipay());
                    } else {
                        // Only the Alipay branch reports back through handler. The WeChat call
                        // gives no result here, and Datas.PAYTYPE is set to 2 before it is made.
                        Datas.PAYTYPE = 2;
                        WXPayTools.getInstance().WeixinPay(baseContext, data.getData().getWechat());

                    }
                }


                @Override
                public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                    super.onFinally(obj, code, isNetSucceed);
                    // Runs for any outcome once a JSON body came back, and shows the server's
                    // "msg". A body without "msg" makes getString throw, which is caught and only
                    // logged.
                    if (obj != null) {
                        try {
                            showtoa(obj.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


            }, true);
        }
    }

    // 0：支付成功，1：支付失败
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 sets FaBuActivity.FABU to 1 and closes the YuYueInfoActivity instance if
            // its static handle is still set. It then stores "1" under the "id" preference, opens
            // PayOkActivity with the amount and finishes this screen. Message 1 shows a toast, and
            // other values are ignored.
            switch (msg.what) {
                case 0:
                    FaBuActivity.FABU = 1;
                    if (YuYueInfoActivity.yuyueinfo != null) {
                        YuYueInfoActivity.yuyueinfo.finish();
                    }
                    PreferencesUtils.putString(baseContext, "id", "1");
                    startActivity(new Intent(baseContext, PayOkActivity.class).putExtra("qian", qian));
                    finish();
                    break;
                case 1:
                    CommonUtil.showToask(baseContext, "支付失败！");
                    break;
            }
        }
    };

    /**
     * Posts the "mid" extra to the house-info endpoint and fills the summary from the contract
     * part of the reply only when its code is "1". For any other code the fields and qian stay as
     * they were, so qian remains "" and the payment screen would get an empty amount.
     */
    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.Houseinfo, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("mid"));
        getRequest(new CustomHttpListener<HouseInfo>(baseContext, true, HouseInfo.class) {
            @Override
            public void doWork(HouseInfo data, String code) {
                if ("1".equals(data.getCode())) {
                    tvQizutime.setText(data.getData().getContract().getStart_date());
                    tvJieshutime.setText(data.getData().getContract().getEnd_date());
                    tvZujin.setText(data.getData().getContract().getRent_mouth_num());
                    tvYajin.setText(data.getData().getContract().getRent_price());
                    tvPaytype.setText(data.getData().getContract().getPayment_name());
                    tvDizhi.setText(data.getData().getContract().getRent_address());
                    tvHeji.setText("合计支付：¥" + data.getData().getContract().getTotal_amount() + "元");
                    qian=data.getData().getContract().getTotal_amount();
                }
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while the handle still points here, so a newer instance that already
        // replaced it keeps its handle.
        if (zaixianqianyue == this) {
            zaixianqianyue = null;
        }
    }
}
