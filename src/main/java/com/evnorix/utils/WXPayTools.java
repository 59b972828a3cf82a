package com.evnorix.utils;

import android.content.Context;

import com.evnorix.model.PayOnline;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay: sends the order from the server (PayOnline.getData().getWechat()) to WeChat. The
 * result comes back to wxapi.WXPayEntryActivity, which reads Datas.PAYTYPE to know the payer.
 */
public class WXPayTools {
    private static WXPayTools wxPayTools;

    public static WXPayTools getInstance() {
        if (wxPayTools == null) {
            wxPayTools = new WXPayTools();
        }
        return wxPayTools;
    }

    public void WeixinPay(Context context, PayOnline.DataBean.WechatBean wechat) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, wechat.getAppid());
        api.registerApp(wechat.getAppid());
        PayReq req = new PayReq();
        req.appId = wechat.getAppid();
        req.partnerId = wechat.getPartnerid();
        req.prepayId = wechat.getPrepayid();
        req.packageValue = wechat.getPackageX();
        req.nonceStr = wechat.getNoncestr();
        req.timeStamp = wechat.getTimestamp();
        req.sign = wechat.getSign();
        api.sendReq(req);
    }
}
