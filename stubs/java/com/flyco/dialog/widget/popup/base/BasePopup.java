// A small replacement written for this app (FlycoDialog is not served): a popup dialog whose view is built by
// onCreatePopupView() already in the constructor (the callers set what that method reads before constructing it).
// It is shown centred over the window; anchorView, gravity, alignCenter and offset are accepted for the callers' chains.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private final View mPopupView;
    private boolean mDimEnabled = true;

    public BasePopup(Context context) {
        super(context);
        mPopupView = onCreatePopupView();
    }

    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        return mPopupView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!mDimEnabled) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @SuppressWarnings("unchecked")
    public T alignCenter(boolean alignCenter) {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T anchorView(View anchorView) {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T gravity(int gravity) {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T offset(float x, float y) {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return (T) this;
    }
}
