package com.evnorix.nohttp;

import android.content.Context;

/**
 * The same reply handling as CustomHttpListener; used by the requests that App.getRequest and the
 * base classes queue under this name.
 */
public abstract class CustomHttpListenermoney<T> extends CustomHttpListener<T> {
    public CustomHttpListenermoney(Context context, boolean isLoading, Class<T> clazz) {
        super(context, isLoading, clazz);
    }
}
