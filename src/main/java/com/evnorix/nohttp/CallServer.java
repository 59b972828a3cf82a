package com.evnorix.nohttp;

import android.content.Context;

import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

/**
 * The one request queue of the app. Every request gets the stored login token as the form field
 * "token", which names the user to the server.
 */
public class CallServer {
    private static CallServer instance;
    private final RequestQueue queue;

    private CallServer() {
        queue = NoHttp.newRequestQueue();
    }

    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    public <T> void add(Context context, Request<String> request, CustomHttpListener<T> listener, boolean isLoading) {
        request.add("token", PreferencesUtils.getString(context, "token"));
        queue.add(0, request, listener);
    }
}
