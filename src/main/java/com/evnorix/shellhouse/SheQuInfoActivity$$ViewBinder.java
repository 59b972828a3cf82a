/*
 * Connects SheQuInfoActivity to its layout: bind fills four view fields from the source and routes
 * clicks on tv_pj to target.onClick(), and unbind clears those fields again.
 */
package com.evnorix.shellhouse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SheQuInfoActivity$$ViewBinder<T extends com.evnorix.shellhouse.SheQuInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call fails with the quoted description if the id is absent, and
    // castView converts the found view to the type of the field it is stored in.
    View view;
    view = finder.findRequiredView(source, R.id.recycle_lisst, "field 'recycleLisst'");
    target.recycleLisst = finder.castView(view, R.id.recycle_lisst, "field 'recycleLisst'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.img_title_rigth, "field 'imgTitleRigth'");
    target.imgTitleRigth = finder.castView(view, R.id.img_title_rigth, "field 'imgTitleRigth'");
    view = finder.findRequiredView(source, R.id.tv_pj, "method 'onClick'");
    // The debouncing listener keeps rapid repeat taps from each calling onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the four fields are set to null; the tv_pj listener stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.recycleLisst = null;
    target.emptyView = null;
    target.swipeRefresh = null;
    target.imgTitleRigth = null;
  }
}
