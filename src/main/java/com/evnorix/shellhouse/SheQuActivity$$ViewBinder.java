/*
 * Binds SheQuActivity's tab layout and view pager into its fields and wires the publish image to
 * the no-argument onClick() through a debouncing listener that ignores repeat clicks until the
 * main thread re-enables it. unbind nulls the two fields but leaves the listener in place. Each id
 * must exist in the layout, or the lookup fails with the quoted description.
 */
package com.evnorix.shellhouse;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;

public class SheQuActivity$$ViewBinder<T extends SheQuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xTablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.xTablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.img_fabu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tablayout = null;
    target.viewpager = null;
  }
}
