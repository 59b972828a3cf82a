// A plain stand-in for the WeChat open SDK (a billing service), which can't be had here. Every payment is
// answered UNPAID: sendReq(PayReq) starts this app's .wxapi.WXPayEntryActivity the way WeChat would, and
// handleIntent hands it a PayResp with errCode payResult, which is -2 (cancelled). Only test code may set
// payResult to 0 (paid).
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    /** errCode of every payment answer: -2 (cancelled). Test-only hook: set it to 0 for a paid answer. */
    public static int payResult = -2;

    private static final String EXTRA_ERR_CODE = "wxstandin_pay_errcode";
    private static final String EXTRA_PREPAY_ID = "wxstandin_pay_prepayid";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            Intent intent = new Intent()
                    .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .putExtra(EXTRA_ERR_CODE, payResult)
                    .putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -2);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            handler.onResp(resp);
            return true;
        }
    }
}
