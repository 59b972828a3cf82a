// A small replacement written for this app (XTabLayout is not served): the design library's TabLayout, whose
// Tab, OnTabSelectedListener, ViewPagerOnTabSelectedListener and TabLayoutOnPageChangeListener the callers use
// through this class, plus setxTabDisplayNum, which TabLayout lacks.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows at most num tabs across the screen width: each tab is at least 1/num of the width wide, and the
     * strip scrolls when there are more tabs than that.
     */
    public void setxTabDisplayNum(int num) {
        setTabMode(getTabCount() > num ? MODE_SCROLLABLE : MODE_FIXED);
        ViewGroup strip = (ViewGroup) getChildAt(0);
        int width = getResources().getDisplayMetrics().widthPixels / num;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setMinimumWidth(width);
        }
    }
}
