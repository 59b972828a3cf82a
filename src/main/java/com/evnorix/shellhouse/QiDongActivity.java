/*
 * Runs the start-up screen: it asks the server for the start list and, from the reply, opens
 * either the ad screen or MainActivity. doWork opens AdActivity when is_app_start is 1 and
 * otherwise waits first; onFinally sends any reply whose code is not 1 straight to MainActivity.
 * Each path finishes this activity so Back does not return to it.
 */
package com.evnorix.shellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.evnorix.model.AdMode_Old;
import com.evnorix.nohttp.CustomHttpListenermoney;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class QiDongActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_dong);
        mRequest = NoHttp.createStringRequest(HttpIp.start_list, Const.POST);
        getRequest(new CustomHttpListenermoney<AdMode_Old>(baseContext, true, AdMode_Old.class) {

            @Override
            public void doWork(AdMode_Old data, String code) {
                if ("1".equals(data.getData().getIs_app_start())) {
                    // The ad's logo, android and redirect values are passed on as the url,
                    // redirect_type and redirect extras.
                    startActivity(new Intent(baseContext, AdActivity.class)
                            .putExtra("url", data.getData().getList().getLogo())
                            .putExtra("redirect_type", data.getData().getList().getAndroid())
                            .putExtra("redirect", data.getData().getList().getRedirect()));
                    finish();
                } else {

                    // The 1.5 s pause runs on a plain thread so the main thread is not blocked;
                    // the move to MainActivity is posted back with runOnUiThread.
                    new Thread() {
                        @Override
                        public void run() {
                            SystemClock.sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    StartActivity(MainActivity.class);
                                    finish();
                                }
                            });
                        }
                    }.start();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                if (!"1".equals(code)) {
                    StartActivity(MainActivity.class);
                    finish();
                }
            }
        }, false);
    }
}
