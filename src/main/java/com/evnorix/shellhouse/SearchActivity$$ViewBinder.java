/*
 * Connects SearchActivity to its layout. Each view is looked up by id in the source, cast and
 * stored in the matching field. Debounced click listeners on the delete and cancel views forward
 * to target.onClick(View). unbind nulls the four stored fields; the cancel view is never stored.
 */
package com.evnorix.shellhouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.XCFlowLayout;

public class SearchActivity$$ViewBinder<T extends com.evnorix.shellhouse.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method, and findRequiredView puts it in the error
    // it raises when the id is absent.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    // DebouncingOnClickListener passes only the first of several rapid clicks through to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ss, "field 'etSs'");
    target.etSs = finder.castView(view, R.id.et_ss, "field 'etSs'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // Cancel is looked up only to attach the click handler, so unbind has no field to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_quxiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_delete = null;
    target.etSs = null;
    target.layout = null;
    target.list = null;
  }
}
