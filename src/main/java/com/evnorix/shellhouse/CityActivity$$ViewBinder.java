/*
 * Binds CityActivity's four annotated view fields by looking up each required view in source and
 * casting it to the field's type. tv_dwcity is both stored in tvDwcity and given a debouncing
 * click listener that calls the activity's onClick. unbind sets the same four fields to null, so
 * the activity must not touch them afterwards.
 */
package com.evnorix.shellhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CityActivity$$ViewBinder<T extends CityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_title_back, "field 'imgTitleBack'");
        target.imgTitleBack = finder.castView(view, R.id.img_title_back, "field 'imgTitleBack'");
        view = finder.findRequiredView(source, R.id.tv_dwcity, "field 'tvDwcity' and method 'onClick'");
        target.tvDwcity = finder.castView(view, R.id.tv_dwcity, "field 'tvDwcity'");
        // The listener is attached to the same view that was just stored in tvDwcity; unbind
        // clears the field but leaves this listener on the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.gv_city, "field 'gvCity'");
        target.gvCity = finder.castView(view, R.id.gv_city, "field 'gvCity'");
        view = finder.findRequiredView(source, R.id.gv_city2, "field 'gvCity2'");
        target.gvCity2 = finder.castView(view, R.id.gv_city2, "field 'gvCity2'");
    }

    @Override
    public void unbind(T target) {
        target.imgTitleBack = null;
        target.tvDwcity = null;
        target.gvCity = null;
        target.gvCity2 = null;
    }
}
