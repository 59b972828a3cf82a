package com.evnorix.shellhouse.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evnorix.share.Datas;
import com.evnorix.shellhouse.FaBuActivity;
import com.evnorix.shellhouse.PayOkActivity;
import com.evnorix.shellhouse.PayOnlineActivity;
import com.evnorix.shellhouse.YuYueInfoActivity;
import com.evnorix.shellhouse.ZaiXianQianYueActivity;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PreferencesUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay result. Datas.PAYTYPE names the payer: 1 PayOnlineActivity (rent bills),
 * 2 ZaiXianQianYueActivity (contract signing). On errCode 0 it does what that screen does after a
 * paid Alipay answer; any other code shows 支付失败. It has no layout and always finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {
            // The same flag the Alipay branch sets: the bill and booking lists reload on return.
            FaBuActivity.FABU = 1;
            if (Datas.PAYTYPE == 1) {
                if (PayOnlineActivity.payonline != null) {
                    PayOnlineActivity.payonline.finish();
                }
            } else if (Datas.PAYTYPE == 2) {
                if (YuYueInfoActivity.yuyueinfo != null) {
                    YuYueInfoActivity.yuyueinfo.finish();
                }
                PreferencesUtils.putString(this, "id", "1");
                startActivity(new Intent(this, PayOkActivity.class).putExtra("qian", ZaiXianQianYueActivity.qian));
                if (ZaiXianQianYueActivity.zaixianqianyue != null) {
                    ZaiXianQianYueActivity.zaixianqianyue.finish();
                }
            }
        } else {
            CommonUtil.showToast(getApplicationContext(), "支付失败");
        }
        finish();
    }
}
