/*
 * Binds the view fields and click handler that BeiKeDaRenInfoActivity declares with annotations.
 * bind looks up each required view in source and casts it into the target's field, and it sends
 * clicks on tv_pj to the activity's onClick through a debouncing listener. unbind clears the two
 * view fields.
 */
package com.evnorix.shellhouse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BeiKeDaRenInfoActivity$$ViewBinder<T extends BeiKeDaRenInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycle_lisst, "field 'recycleLisst'");
        target.recycleLisst = finder.castView(view, R.id.recycle_lisst, "field 'recycleLisst'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        // tv_pj is looked up only to attach the listener and has no field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.tv_pj, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recycleLisst = null;
        target.swipeRefresh = null;
    }
}
