/*
 * Connects PayOnlineActivity's layout to the activity. bind looks up each required view in source
 * by id, casts it and stores it in the matching field. It also wires the back button, both
 * payment-option rows and the pay button to the activity's single onClick. unbind clears only the
 * six view fields and leaves the listeners on the views.
 */
package com.evnorix.shellhouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PayOnlineActivity$$ViewBinder<T extends PayOnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.ll_jifen, "field 'll_jifen'");
    target.ll_jifen = finder.castView(view, R.id.ll_jifen, "field 'll_jifen'");
    view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tvYuan'");
    target.tvYuan = finder.castView(view, R.id.tv_yuan, "field 'tvYuan'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tv_tishi'");
    target.tv_tishi = finder.castView(view, R.id.tv_tishi, "field 'tv_tishi'");
    view = finder.findRequiredView(source, R.id.ed_jifen, "field 'ed_jifen'");
    target.ed_jifen = finder.castView(view, R.id.ed_jifen, "field 'ed_jifen'");
    view = finder.findRequiredView(source, R.id.img_zhifubao, "field 'imgZhifubao'");
    target.imgZhifubao = finder.castView(view, R.id.img_zhifubao, "field 'imgZhifubao'");
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin'");
    target.imgWeixin = finder.castView(view, R.id.img_weixin, "field 'imgWeixin'");
    // Click-only views are not kept in fields. Each gets a ButterKnife debouncing listener that
    // drops rapid repeat clicks before they reach onClick, which tells the sources apart by view
    // id.
    view = finder.findRequiredView(source, R.id.img_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_zhifu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the activity must not touch these fields, since each is null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ll_jifen = null;
    target.tvYuan = null;
    target.tv_tishi = null;
    target.ed_jifen = null;
    target.imgZhifubao = null;
    target.imgWeixin = null;
  }
}
