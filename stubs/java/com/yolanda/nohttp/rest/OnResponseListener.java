// A small replacement for the NoHttp library, written for this app: the result callbacks of a
// queued request, all called on the main thread.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {
    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Exception exception);

    void onFinish(int what);
}
