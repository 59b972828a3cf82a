/*
 * Binds the five views of BaoXiuInfoActivity to its fields by resource id when bind is called, and
 * clears those fields when unbind is called.
 */
package com.evnorix.shellhouse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnorix.MyView.CustomGridView;

public class BaoXiuInfoActivity$$ViewBinder<T extends com.evnorix.shellhouse.BaoXiuInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is missing from source. The quoted field name is used only
   * in that error message. castView casts each view to the type of its target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_bx_title, "field 'tvBxTitle'");
    target.tvBxTitle = finder.castView(view, R.id.tv_bx_title, "field 'tvBxTitle'");
    view = finder.findRequiredView(source, R.id.tv_bx_time, "field 'tvBxTime'");
    target.tvBxTime = finder.castView(view, R.id.tv_bx_time, "field 'tvBxTime'");
    view = finder.findRequiredView(source, R.id.tv_bx_content, "field 'tvBxContent'");
    target.tvBxContent = finder.castView(view, R.id.tv_bx_content, "field 'tvBxContent'");
    view = finder.findRequiredView(source, R.id.gv_bx_pic, "field 'gvBxPic'");
    target.gvBxPic = finder.castView(view, R.id.gv_bx_pic, "field 'gvBxPic'");
  }

  /**
   * Clears every bound view so the target no longer holds views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvStatus = null;
    target.tvBxTitle = null;
    target.tvBxTime = null;
    target.tvBxContent = null;
    target.gvBxPic = null;
  }
}
