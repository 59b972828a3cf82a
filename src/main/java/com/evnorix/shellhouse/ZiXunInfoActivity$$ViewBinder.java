/*
 * Binds ZiXunInfoActivity's progress bar, web view and title-bar image, each by id and each
 * required, and unbind nulls the three fields. The image calls onClick through a debouncing
 * listener, so quick repeat taps count once.
 */
package com.evnorix.shellhouse;

import android.view.View;

public class ZiXunInfoActivity$$ViewBinder<T extends com.evnorix.shellhouse.ZiXunInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.web_about, "field 'webAbout'");
        target.webAbout = finder.castView(view, R.id.web_about, "field 'webAbout'");
        // The description names both the field and onClick, so the error for a missing view
        // mentions both.
        view = finder.findRequiredView(source, R.id.img_title_rigth, "field 'imgTitleRigth' and method 'onClick'");
        target.imgTitleRigth = finder.castView(view, R.id.img_title_rigth, "field 'imgTitleRigth'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.progressBar = null;
        target.webAbout = null;
        target.imgTitleRigth = null;
    }
}
