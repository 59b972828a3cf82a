/*
 * Binds the review activity's list and pull-to-refresh views by id, and sends debounced taps on
 * the comment button to the activity's onClick. Unbind clears only the two view fields.
 */
package com.evnorix.shellhouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HuoDongHuiGuInfoActivity$$ViewBinder<T extends HuoDongHuiGuInfoActivity> implements ButterKnife.ViewBinder<T> {

	@Override 
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the layout lacks this id, so a missing view fails at bind
		// time rather than as a later NullPointerException.
		view = finder.findRequiredView(source, R.id.recycle_lisst, "field 'recycleLisst'");
		target.recycleLisst = finder.castView(view, R.id.recycle_lisst, "field 'recycleLisst'");
		view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
		target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
		// tv_pj gets no field, only a click listener, which unbind leaves in place.
		view = finder.findRequiredView(source, R.id.tv_pj, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override public void unbind(T target) {
		target.recycleLisst = null;
		target.swipeRefresh = null;
	}
}
