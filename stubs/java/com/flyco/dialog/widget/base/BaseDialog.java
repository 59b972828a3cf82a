// A small replacement written for this app (FlycoDialog is not served): the common base of its dialogs, a real
// android.app.Dialog whose content comes from onCreateView(). Builder methods return T so the callers can chain them;
// the show/dismiss animations are accepted and skipped.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The dialog's content, built when the dialog is first shown. */
    public abstract View onCreateView();

    /** Called after the content is set, before the dialog appears. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layoutWindow(window);
        setUiBeforShow();
    }

    /** Centred, 85% of the screen width; bottom dialogs override this. */
    protected void layoutWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        return (T) this;
    }
}
