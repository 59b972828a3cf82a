/*
 * Wraps ViewPager so that swiping follows one flag: when the flag is false the pager never
 * intercepts touches and consumes them without paging. The flag starts false, so swiping stays off
 * until setIsCanScroll(true) is called.
 */
package com.evnorix.MyView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止左右滑动的ViewPager
 *
 */
public class CustomViewcPager extends ViewPager {

	//是否可以滑动
	//如果为true，下面这些方法就照常执行
	//false就空着
	private boolean isCanScroll;
	
	public CustomViewcPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomViewcPager(Context context) {
		super(context);
	}

	/**
	 * 代表这个触摸所操作的方法，onTouchEvent
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When disabled, returning true still consumes the touch, so it is not handed back to
		// parent views.
		return isCanScroll ? super.onTouchEvent(ev) : true;
	}

	/**
	 * 负责拦截触摸操作的方法，onInterceptTouchEvent
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isCanScroll ? super.onInterceptTouchEvent(ev) : false;
	}

	/**
	 * 设置是否可以滑动
	 * 
	 * @param isCanScroll
	 *            true：onTouchEvent和onInterceptTouchEvent照常执行
	 */
	public void setIsCanScroll(boolean isCanScroll) {
		this.isCanScroll = isCanScroll;
	}

}
