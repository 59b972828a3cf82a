/*
 * Connects PayRentActivity's layout. bind finds each required view by id, then casts and stores
 * emptyView, listview, cbQuanxuan and swipeRefresh. It routes clicks on cbQuanxuan, tv_zhifu and
 * more through debouncing listeners to the activity's onClick. unbind clears the four fields.
 */
package com.evnorix.shellhouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PayRentActivity$$ViewBinder<T extends PayRentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // cb_quanxuan is both a field and a click source, so one lookup serves both. Its click reaches
    // onClick after the box has toggled, and onClick reads that through isChecked.
    view = finder.findRequiredView(source, R.id.cb_quanxuan, "field 'cbQuanxuan' and method 'onClick'");
    target.cbQuanxuan = finder.castView(view, R.id.cb_quanxuan, "field 'cbQuanxuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    // tv_zhifu and more are used only for clicks, so they are not stored.
    view = finder.findRequiredView(source, R.id.tv_zhifu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.emptyView = null;
    target.listview = null;
    target.cbQuanxuan = null;
    target.swipeRefresh = null;
  }
}
