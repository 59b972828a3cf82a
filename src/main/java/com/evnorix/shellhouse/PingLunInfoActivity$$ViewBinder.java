/*
 * Binds PingLunInfoActivity's reply list and pull-to-refresh views into its fields by id, and
 * routes taps on tv_pj to the activity's onClick through a debouncing listener.
 */
package com.evnorix.shellhouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PingLunInfoActivity$$ViewBinder<T extends PingLunInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_lisst, "field 'recycleLisst'");
    target.recycleLisst = finder.castView(view, R.id.recycle_lisst, "field 'recycleLisst'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_pj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two view fields are cleared here; the tv_pj listener stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.recycleLisst = null;
    target.swipeRefresh = null;
  }
}
