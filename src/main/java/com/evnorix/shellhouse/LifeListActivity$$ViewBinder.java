/*
 * Binds LifeListActivity's list, empty view and refresh layout by id, and nulls the same fields in
 * unbind. The list field is named recycleList but is looked up under R.id.recycle_lisst.
 */
package com.evnorix.shellhouse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class LifeListActivity$$ViewBinder<T extends LifeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView throw, with the quoted field description in its
    // message.
    view = finder.findRequiredView(source, R.id.recycle_lisst, "field 'recycleList'");
    target.recycleList = finder.castView(view, R.id.recycle_lisst, "field 'recycleList'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.recycleList = null;
    target.emptyView = null;
    target.swipeRefresh = null;
  }
}
