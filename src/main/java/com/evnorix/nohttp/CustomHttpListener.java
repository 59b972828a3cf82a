package com.evnorix.nohttp;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Reads a reply {"code":..,"msg":..,"data":..}. Code "1" parses the whole reply into clazz with
 * fastjson and calls doWork; any other code shows the server's msg as a toast. onFinally is called
 * after every request: with the reply, its code and true, or on a network failure with null, ""
 * and false.
 */
public abstract class CustomHttpListener<T> implements OnResponseListener<String> {
    private final Context context;
    private final Class<T> clazz;

    public CustomHttpListener(Context context, boolean isLoading, Class<T> clazz) {
        this.context = context;
        this.clazz = clazz;
    }

    public abstract void doWork(T data, String code);

    public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        JSONObject obj;
        try {
            obj = new JSONObject(response.get());
        } catch (Exception e) {
            onFailed(what, e);
            return;
        }
        String code = obj.optString("code");
        if ("1".equals(code)) {
            doWork(JSON.parseObject(response.get(), clazz), code);
        } else if (!TextUtils.isEmpty(obj.optString("msg"))) {
            Toast.makeText(context, obj.optString("msg"), Toast.LENGTH_SHORT).show();
        }
        onFinally(obj, code, true);
    }

    @Override
    public void onFailed(int what, Exception exception) {
        Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
        onFinally(null, "", false);
    }

    @Override
    public void onFinish(int what) {
    }
}
