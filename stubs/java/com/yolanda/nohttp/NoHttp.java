// A small replacement for the NoHttp library, written for this app: start-up settings and the
// factory for string requests. The HTTP work is done by rest.RequestQueue.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.StringRequest;

public class NoHttp {
    private static Context sContext;
    private static Config sConfig = new Config();

    public static class Config {
        int connectTimeout = 10 * 1000;
        int readTimeout = 10 * 1000;

        public Config setConnectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public Config setReadTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public int getReadTimeout() {
            return readTimeout;
        }
    }

    public static void initialize(Context context) {
        initialize(context, new Config());
    }

    public static void initialize(Context context, Config config) {
        sContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        sConfig = config;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Config getConfig() {
        return sConfig;
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }
}
