/*
 * Extends ScrollView only to pass each scroll position change, together with the view itself, to
 * one optional listener once the framework has handled it.
 */
package com.evnorix.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change to a listener (used to fade a title bar in).
 */
public class TranslucentScrollView extends ScrollView {
    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    /**
     * Holds a single listener: setting a new one replaces the old one, and null stops the
     * forwarding.
     */
    private OnScrollChangedListener listener;

    public TranslucentScrollView(Context context) {
        super(context);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call comes first, so the listener hears about the change after ScrollView has
        // processed it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
