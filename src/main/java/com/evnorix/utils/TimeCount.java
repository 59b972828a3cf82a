package com.evnorix.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" button: shows the seconds left and stays unclickable until it
 * finishes, then shows 重新获取 and can be tapped again.
 */
public class TimeCount extends CountDownTimer {
    private final TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView, Context context, int type) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
    }
}
