/*
 * Looks up the views of the fragmentc1 layout by id, casts them into the fragment's fields, and
 * sends clicks on tv_city and tv_ss to the fragment's onClick through debouncing listeners. bind
 * must run on the inflated view before any of these fields is read. unbind nulls the same fields
 * so the fragment stops referring to views after they are torn down.
 */
package com.evnorix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.shellhouse.R;

public class fragmentc1$$ViewBinder<T extends fragmentc1> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycle_lisst, "field 'recycleLisst'");
        target.recycleLisst = finder.castView(view, R.id.recycle_lisst, "field 'recycleLisst'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field or method for that error.
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        // This debounced listener lasts only until fragmentc1.initview sets its own listener on
        // tvCity, which replaces it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_bgr, "field 'img_bg'");
        // img_bg is declared as a plain View, so it is assigned without castView.
        target.img_bg = view;
        // tv_ss has no field and gets only a click binding.
        view = finder.findRequiredView(source, R.id.tv_ss, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.recycleLisst = null;
        target.emptyView = null;
        target.swipeRefresh = null;
        target.tvCity = null;
        target.img_bg = null;
    }
}
