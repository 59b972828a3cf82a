/*
 * Pays selected bills online. The screen shows the incoming price, fetches the points rate and
 * lets the user enter points, whose value is subtracted from the shown price. The pay button posts
 * the bill ids, the chosen channel and the point count. The response goes to PayTool or WXPayTools
 * depending on tag, which the two option rows set. PayTool's result comes back through handler,
 * which on success sets FaBuActivity.FABU so PayRentActivity reloads its bills when it restarts.
 */
package com.evnorix.shellhouse;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.Comment;
import com.evnorix.model.PayOnline;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.nohttp.CustomHttpListenermoney;
import com.evnorix.share.Const;
import com.evnorix.share.Datas;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PayTool;
import com.evnorix.utils.WXPayTools;
import com.yolanda.nohttp.NoHttp;

import java.math.BigDecimal;

/**
 * 在线支付
 */
public class PayOnlineActivity extends BaseActivity {


    @Bind(R.id.tv_yuan)
    TextView tvYuan;
    @Bind(R.id.ll_jifen)
    LinearLayout ll_jifen;
    @Bind(R.id.tv_tishi)
    TextView tv_tishi;
    @Bind(R.id.ed_jifen)
    EditText ed_jifen;
    @Bind(R.id.img_zhifubao)
    ImageView imgZhifubao;
    @Bind(R.id.img_weixin)
    ImageView imgWeixin;
    /**
     * All three are set by getjifen. score_rate_use is the value of one point as a decimal string,
     * num is the highest point count allowed for this price, and uss is the user's current points.
     */
    String score_rate_use = "0";
    int num;
    String uss = "0";

    /**
     * tag is sent as pay_way and picks the payment path: 1 goes to PayTool and 2 goes to
     * WXPayTools.
     */
    int tag = 1;//默认支付宝
    /**
     * Set in onCreate and cleared in onDestroy only when it still points at this instance, so an
     * older instance's teardown does not drop a newer one.
     */
    public static Activity payonline;
    /**
     * A Handler made with no Looper runs on the thread that creates it, here the main thread, so
     * messages sent from any thread are handled there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // 支付成功
                case 0:
                    // PayRentActivity.onRestart sees this flag, resets it and reloads its bill
                    // list.
                    FaBuActivity.FABU = 1;
                    finish();
                    break;
                case 1:
                    CommonUtil.showToask(baseContext, "支付失败！");
                    break;

                default:
                    break;
            }
        }

        ;
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_online);
        ButterKnife.bind(this);
        changeTitle("在线支付");
        payonline = PayOnlineActivity.this;

        tvYuan.setText("¥" + getIntent().getDoubleExtra("price", 0.00));
        getjifen();
        ed_jifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(ed_jifen.getText().toString())) {
                    // Clamping calls setText inside afterTextChanged, which runs the watcher
                    // again. The new value is within both limits, so the second pass changes
                    // nothing. For example, with num 300 and uss "200", typing 250 is replaced by
                    // 200.
                    if (Integer.parseInt(ed_jifen.getText().toString()) > num || Integer.parseInt(ed_jifen.getText().toString()) > Integer.parseInt(uss)) {
                        // 限制为可兑换上限与当前积分中的较小值
                        ed_jifen.setText(String.valueOf(Math.min(num, Integer.parseInt(uss))));
                    }
                }
                if (TextUtils.isEmpty(ed_jifen.getText().toString())) {
                    // An empty field shows the full price again.
                    tvYuan.setText("¥" + getIntent().getDoubleExtra("price", 0.00));

                } else {
                    // Each point is worth score_rate_use yuan, reckoned in decimal. For example, 500
                    // points at "0.01" take 5.0 off, so a price of 100.0 shows ¥95.0.
                    BigDecimal discount = new BigDecimal(ed_jifen.getText().toString()).multiply(new BigDecimal(score_rate_use));
                    tvYuan.setText("¥" + BigDecimal.valueOf(getIntent().getDoubleExtra("price", 0.00)).subtract(discount).doubleValue());

                }
            }
        });
    }

    @Override
    @OnClick({R.id.img_title_back, R.id.ll_zhifubao, R.id.ll_weixin, R.id.bt_zhifu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();

                break;
            case R.id.bt_zhifu:
                payonline();

                break;
            case R.id.ll_zhifubao:
                // The chosen option shows ic_action_bk_049 and the other shows ic_action_bk_048.
                // tag changes only here and defaults to 1.
                tag = 1;
                imgZhifubao.setImageResource(R.drawable.ic_action_bk_049);
                imgWeixin.setImageResource(R.drawable.ic_action_bk_048);
                break;
            case R.id.ll_weixin:
                tag = 2;
                imgZhifubao.setImageResource(R.drawable.ic_action_bk_048);
                imgWeixin.setImageResource(R.drawable.ic_action_bk_049);
                break;

        }
    }

    public void payonline() {
        // The id extra is the comma-joined bill id list passed by PayRentActivity. score_num is 0
        // when no points are entered; otherwise it is the field's text as typed.
        mRequest = NoHttp.createStringRequest(HttpIp.expenses, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        mRequest.add("pay_way", tag);

        if (TextUtils.isEmpty(ed_jifen.getText().toString())) {
            mRequest.add("score_num", 0);
        } else {
            mRequest.add("score_num", ed_jifen.getText().toString());
        }
        getRequest(new CustomHttpListener<PayOnline>(baseContext, true, PayOnline.class) {
            @Override
            public void doWork(PayOnline req, String code) {

                // tag is read when the response arrives, and the matching payload is used:
                // getAlipay for 1, getWechat for 2.
                switch (tag) {
                    case 1:
                        PayTool.getInstance().startPay(baseContext, new PayTool.PayCallback() {
                            @Override
                            public void doWork(String code) {

                                // Only the code "9000" sends message 0. Every other code sends
                                // message 1, which shows a toast and leaves the screen open.
                                if (TextUtils.equals("9000", code)) {
                                    handler.sendEmptyMessage(0);
                                } else {
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        }, req.getData().getAlipay());

                        break;

                    case 2:
                        // Sets the shared Datas.PAYTYPE to 1 before the WXPayTools call. This path
                        // does not go through handler.
                        Datas.PAYTYPE = 1;
                        WXPayTools.getInstance().WeixinPay(baseContext, req.getData().getWechat());

                        break;
                    default:
                        break;
                }

            }
        }, true);
    }
    public void getjifen() {
        mRequest = NoHttp.createStringRequest(HttpIp.score_rate, Const.POST);

        getRequest(new CustomHttpListenermoney<Comment>(baseContext, true, Comment.class) {
            @Override
            public void doWork(Comment req, String code) {
                // Only code "1" fills the rate fields. Until then, num is 0 and score_rate_use and
                // uss stay "0", so no points can be entered.
                if ("1".equals(req.getCode())) {
                    score_rate_use=req.getData().getScore_rate_use();
                    // The price times score_rate_max, divided by score_rate_use and truncated to
                    // int. For example, a price of 100.0 with max "0.5" and use "0.25" gives 50.0
                    // / 0.25 = 200 points.
                    num= (int) ( getIntent().getDoubleExtra("price", 0.00)*Double.parseDouble(req.getData().getScore_rate_max())/Double.parseDouble(req.getData().getScore_rate_use()));
                    uss=req.getData().getScore();
                    tv_tishi.setText("提示：当期积分数"+req.getData().getScore()+"，最高可兑换积分数为"+num+"，请输入需要兑换的积分数");

                }
            }
        }, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payonline == this) {
            payonline = null;
        }
    }
}
