/*
 * Binds the seven TextView fields of ZuYueGuanLiActivity to views of its layout by id, and unbind
 * drops those references again; the fields set here must match the @Bind annotations in the
 * activity.
 */
package com.evnorix.shellhouse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ZuYueGuanLiActivity$$ViewBinder<T extends ZuYueGuanLiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up under source and throws, naming
   * the quoted field in its message, if the view is absent; then castView casts the view to the
   * field's TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_htbh, "field 'tv_bianhao'");
    target.tv_bianhao = finder.castView(view, R.id.tv_htbh, "field 'tv_bianhao'");
    view = finder.findRequiredView(source, R.id.tv_htrq, "field 'tv_riqi'");
    target.tv_riqi = finder.castView(view, R.id.tv_htrq, "field 'tv_riqi'");
    view = finder.findRequiredView(source, R.id.tv_htjine, "field 'tv_zongzujin'");
    target.tv_zongzujin = finder.castView(view, R.id.tv_htjine, "field 'tv_zongzujin'");
    view = finder.findRequiredView(source, R.id.tv_zijin, "field 'tvZijin'");
    target.tvZijin = finder.castView(view, R.id.tv_zijin, "field 'tvZijin'");
    view = finder.findRequiredView(source, R.id.tv_yajin, "field 'tvYajin'");
    target.tvYajin = finder.castView(view, R.id.tv_yajin, "field 'tvYajin'");
    view = finder.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi'");
    target.tvDizhi = finder.castView(view, R.id.tv_dizhi, "field 'tvDizhi'");
    view = finder.findRequiredView(source, R.id.tv_zuzhuren, "field 'tvZuzhuren'");
    target.tvZuzhuren = finder.castView(view, R.id.tv_zuzhuren, "field 'tvZuzhuren'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds its views; this list mirrors
   * bind field for field.
   */
  @Override public void unbind(T target) {
    target.tv_bianhao = null;
    target.tv_riqi = null;
    target.tv_zongzujin = null;
    target.tvZijin = null;
    target.tvYajin = null;
    target.tvDizhi = null;
    target.tvZuzhuren = null;
  }
}
