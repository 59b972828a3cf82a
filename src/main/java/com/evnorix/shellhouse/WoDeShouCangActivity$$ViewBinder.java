/*
 * Binds the tab layout, view pager, title-right text, check box and llScbg layout of a
 * WoDeShouCangActivity by resource id. Clicks on the title-right text, the check box and the
 * tv_shanchu view are all routed to the activity's single onClick. Each route goes through a
 * DebouncingOnClickListener, so taps in quick succession do not all reach onClick.
 */
package com.evnorix.shellhouse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;

public class WoDeShouCangActivity$$ViewBinder<T extends com.evnorix.shellhouse.WoDeShouCangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xTablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.xTablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_quanxuan, "field 'cbQuanxuan' and method 'onClick'");
    target.cbQuanxuan = finder.castView(view, R.id.cb_quanxuan, "field 'cbQuanxuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_scbg, "field 'llScbg'");
    target.llScbg = finder.castView(view, R.id.ll_scbg, "field 'llScbg'");
    // Looked up only to attach the click listener; the activity keeps no field for this view.
    view = finder.findRequiredView(source, R.id.tv_shanchu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tablayout = null;
    target.viewpager = null;
    target.tvTitleRight = null;
    target.cbQuanxuan = null;
    target.llScbg = null;
  }
}
