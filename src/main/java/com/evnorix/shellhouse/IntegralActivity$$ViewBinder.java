/*
 * Wires an IntegralActivity to its layout. bind looks up three required views by id and stores
 * them in the activity's fields, then attaches a debounced click listener to the back image that
 * calls the activity's onClick. unbind later nulls those three fields and does not touch the click
 * listener.
 */
package com.evnorix.shellhouse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.recycle_lisst, "field 'recycleLisst'");
    target.recycleLisst = finder.castView(view, R.id.recycle_lisst, "field 'recycleLisst'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.img_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recycleLisst = null;
    target.emptyView = null;
    target.swipeRefresh = null;
  }
}
