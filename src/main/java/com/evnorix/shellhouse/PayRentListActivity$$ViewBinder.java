/*
 * Binds the five views PayRentListActivity reads to their layout ids and wires the date icon's
 * click to onClick. unbind clears the same five fields, so the activity no longer holds the views.
 */
package com.evnorix.shellhouse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PayRentListActivity$$ViewBinder<T extends com.evnorix.shellhouse.PayRentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the given description if the id is absent, so
    // each of these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.img_title_rigth, "field 'imgTitleRigth' and method 'onClick'");
    target.imgTitleRigth = finder.castView(view, R.id.img_title_rigth, "field 'imgTitleRigth'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yuefen, "field 'tvYuefen'");
    target.tvYuefen = finder.castView(view, R.id.tv_yuefen, "field 'tvYuefen'");
    view = finder.findRequiredView(source, R.id.lisview, "field 'lisview'");
    target.lisview = finder.castView(view, R.id.lisview, "field 'lisview'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.imgTitleRigth = null;
    target.tvYuefen = null;
    target.lisview = null;
    target.emptyView = null;
    target.swipeRefresh = null;
  }
}
