// A small replacement for the NoHttp library, written for this app: the parsed result of a request.
package com.yolanda.nohttp.rest;

public class Response<T> {
    private final T result;
    private final int responseCode;
    private final boolean fromCache;

    public Response(T result, int responseCode, boolean fromCache) {
        this.result = result;
        this.responseCode = responseCode;
        this.fromCache = fromCache;
    }

    public T get() {
        return result;
    }

    public int responseCode() {
        return responseCode;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
