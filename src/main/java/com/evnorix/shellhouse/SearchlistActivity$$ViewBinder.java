package com.evnorix.shellhouse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Connects SearchlistActivity to its layout. It stores the text box, the recycler list, the empty
 * view and the refresh layout in the target's fields, erroring with the description string when an
 * id is missing. The cancel view gets a debounced listener calling the no-argument
 * target.onClick(). unbind clears the four stored fields only.
 */
public class SearchlistActivity$$ViewBinder<T extends com.evnorix.shellhouse.SearchlistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_ss, "field 'etSs'");
    target.etSs = finder.castView(view, R.id.et_ss, "field 'etSs'");
    view = finder.findRequiredView(source, R.id.recycle_lisst, "field 'recycleList'");
    target.recycleList = finder.castView(view, R.id.recycle_lisst, "field 'recycleList'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_quxiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Calls the no-argument onClick, unlike SearchActivity's binder, which passes the clicked
        // view.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etSs = null;
    target.recycleList = null;
    target.emptyView = null;
    target.swipeRefresh = null;
  }
}
