/*
 * Wires the collection screen's views into the activity. bind looks up each required view by
 * resource id under the given source, casts it into the matching field of the target, and attaches
 * click listeners that forward to the target's single onClick; unbind clears those fields.
 */
package com.evnorix.shellhouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets the binder fill fields of the activity or any subclass, which is why the
 * fields it writes must not be private.
 */
public class MyShouCangActivity$$ViewBinder<T extends com.evnorix.shellhouse.MyShouCangActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used in the error raised when the view is absent, so a
        // missing id fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        // ButterKnife's debouncing listener ignores a second click that arrives before the next
        // frame, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycle_lisst, "field 'recycleList'");
        target.recycleList = finder.castView(view, R.id.recycle_lisst, "field 'recycleList'");
        view = finder.findRequiredView(source, R.id.recycle_lisst2, "field 'recycleList2'");
        target.recycleList2 = finder.castView(view, R.id.recycle_lisst2, "field 'recycleList2'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.cb_quanxuan, "field 'cbQuanxuan' and method 'onClick'");
        target.cbQuanxuan = finder.castView(view, R.id.cb_quanxuan, "field 'cbQuanxuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.xTablayout, "field 'tablayout'");
        target.tablayout = finder.castView(view, R.id.xTablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.ll_scbg, "field 'llScbg'");
        target.llScbg = finder.castView(view, R.id.ll_scbg, "field 'llScbg'");
        // The delete button is bound only for its click, so it gets no field and unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_shanchu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views; the click listeners set
        // in bind remain on the views.
        target.tvTitleRight = null;
        target.recycleList = null;
        target.recycleList2 = null;
        target.emptyView = null;
        target.cbQuanxuan = null;
        target.tablayout = null;
        target.swipeRefresh = null;
        target.llScbg = null;
    }
}
