/*
 * Binds a SettingActivity to its layout. bind looks up each required view by id and casts four of
 * them into the activity's fields. It gives five other views a debouncing click listener that
 * forwards to target.onClick(View), where a switch on the view id picks the action. unbind clears
 * only the four field references, and the click listeners stay on their views. findRequiredView
 * fails with the quoted field or method description when an id is missing, so the layout must
 * contain every id used here.
 */
package com.evnorix.shellhouse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.CircleImageView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local View is reused for every lookup, so each find is followed by the cast or listener
    // that needs it before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.cb_xiaoxi, "field 'cbXiaoxi'");
    target.cbXiaoxi = finder.castView(view, R.id.cb_xiaoxi, "field 'cbXiaoxi'");
    view = finder.findRequiredView(source, R.id.img_hd, "field 'imgHd'");
    target.imgHd = finder.castView(view, R.id.img_hd, "field 'imgHd'");
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'");
    target.tvBanben = finder.castView(view, R.id.tv_banben, "field 'tvBanben'");
    view = finder.findRequiredView(source, R.id.tv_huancun, "field 'tv_huancun'");
    target.tv_huancun = finder.castView(view, R.id.tv_huancun, "field 'tv_huancun'");
    view = finder.findRequiredView(source, R.id.tv_changemima, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_huancun, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared, because the five listener views were never stored in
    // fields.
    target.cbXiaoxi = null;
    target.imgHd = null;
    target.tvBanben = null;
    target.tv_huancun = null;
  }
}
