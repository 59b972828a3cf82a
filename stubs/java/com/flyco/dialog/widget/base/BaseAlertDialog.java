// A small replacement written for this app (FlycoDialog is not served): the alert dialog behind NormalDialog and
// MaterialDialog. It shows a title, the content and one text button per btnText entry ("取消", "确定" unless set);
// button i calls the i-th listener given to setOnBtnClickL, or dismisses the dialog when it has none.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected String mTitle = "提示";
    protected String mContent = "";
    protected String[] mBtnTexts = {"取消", "确定"};
    protected int[] mBtnTextColors = {};
    protected OnBtnClickL[] mBtnClickLs = {};
    /** true: centred content and equal-width buttons; false: left-aligned content, buttons at the right. */
    protected boolean mCentered;

    public BaseAlertDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public T title(String title) {
        mTitle = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T content(String content) {
        mContent = content;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T btnText(String... btnTexts) {
        mBtnTexts = btnTexts;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T btnTextColor(int... btnTextColors) {
        mBtnTextColors = btnTextColors;
        return (T) this;
    }

    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        mBtnClickLs = onBtnClickLs;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(6));
        root.setBackground(bg);

        TextView title = new TextView(mContext);
        title.setText(mTitle);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(mCentered ? Gravity.CENTER : Gravity.START);
        title.setPadding(dp(20), dp(18), dp(20), dp(6));
        root.addView(title);

        TextView content = new TextView(mContext);
        content.setText(mContent);
        content.setTextSize(15);
        content.setTextColor(Color.DKGRAY);
        content.setGravity(mCentered ? Gravity.CENTER : Gravity.START);
        content.setPadding(dp(20), dp(6), dp(20), dp(18));
        root.addView(content);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        for (int i = 0; i < mBtnTexts.length; i++) {
            final int index = i;
            TextView btn = new TextView(mContext);
            btn.setText(mBtnTexts[i]);
            btn.setTextSize(16);
            btn.setTextColor(i < mBtnTextColors.length ? mBtnTextColors[i] : (i == mBtnTexts.length - 1 ? Color.BLUE : Color.BLACK));
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(dp(16), dp(12), dp(16), dp(12));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mBtnClickLs.length && mBtnClickLs[index] != null) {
                        mBtnClickLs[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(btn, mCentered
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        root.addView(buttons);
        return root;
    }

    /**
     * Empty: views are built from the fields in onCreateView here, whereas FlycoDialog's alert
     * dialogs apply title, content and buttons in setUiBeforShow.
     */
    @Override
    public void setUiBeforShow() {
    }
}
