/*
 * Binds six views of the information activity by id, and sends debounced taps on img_xz to the
 * activity's onClick. Unbind nulls all six fields.
 */
package com.evnorix.shellhouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InformationActivity$$ViewBinder<T extends InformationActivity> implements ButterKnife.ViewBinder<T> {

	@Override 
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_ss, "field 'tv_ss'");
		target.tv_ss = finder.castView(view, R.id.tv_ss, "field 'tv_ss'");
		view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
		target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
		view = finder.findRequiredView(source, R.id.vxian, "field 'vxian'");
		// vxian is stored as a plain View, so it needs no cast.
		target.vxian = view;
		view = finder.findRequiredView(source, R.id.xTablayout, "field 'tablayout'");
		target.tablayout = finder.castView(view, R.id.xTablayout, "field 'tablayout'");
		view = finder.findRequiredView(source, R.id.img_b, "field 'img_b'");
		target.img_b = finder.castView(view, R.id.img_b, "field 'img_b'");
		// img_xz serves both as a field and as a click target, so one lookup feeds the cast and
		// the listener.
		view = finder.findRequiredView(source, R.id.img_xz, "field 'imgXz' and method 'onClick'");
		target.imgXz = finder.castView(view, R.id.img_xz, "field 'imgXz'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	/**
	 * Only the fields are cleared here. The click listener stays on img_xz.
	 */
	@Override public void unbind(T target) {
		target.tv_ss = null;
		target.viewpager = null;
		target.vxian = null;
		target.tablayout = null;
		target.img_b = null;
		target.imgXz = null;
	}
}
