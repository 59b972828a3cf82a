package com.evnorix.utils;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay: pays the order string from the server (PayOnline.getData().getAlipay()) on a worker
 * thread, as PayTask must not run on the main thread, and hands the resultStatus ("9000" paid)
 * to the callback on that thread.
 */
public class PayTool {
    private static PayTool payTool;

    public static PayTool getInstance() {
        if (payTool == null) {
            payTool = new PayTool();
        }
        return payTool;
    }

    public void startPay(final Context context, final PayCallback callback, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                callback.doWork(result.get("resultStatus"));
            }
        }).start();
    }

    public interface PayCallback {
        void doWork(String resultStatus);
    }
}
