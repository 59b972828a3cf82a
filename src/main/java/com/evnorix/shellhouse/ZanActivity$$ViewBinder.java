/*
 * Binds ZanActivity's list, empty view and refresh layout by id, each of which must exist and be
 * of the field's type, and nulls them on unbind.
 */
package com.evnorix.shellhouse;

import android.view.View;

public class ZanActivity$$ViewBinder<T extends com.evnorix.shellhouse.ZanActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycle_lisst, "field 'recycleList'");
        target.recycleList = finder.castView(view, R.id.recycle_lisst, "field 'recycleList'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    }

    @Override
    public void unbind(T target) {
        // Only the three fields are cleared, because no listeners are set here and there is
        // nothing else to undo.
        target.recycleList = null;
        target.emptyView = null;
        target.swipeRefresh = null;
    }
}
