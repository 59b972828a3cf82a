/*
 * Wires PersonalActivity's views to its fields and its click handler using ButterKnife. bind looks
 * up each required view in source by resource id. Where a field exists, it casts the view into the
 * matching field on target. Clickable views get a DebouncingOnClickListener that passes the
 * clicked view to target.onClick, so one method handles the photo and every row. unbind only
 * clears the fields that bind filled, and leaves the listeners on the views.
 */
package com.evnorix.shellhouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws with its quoted description when the id is absent from source.
     * Binding then stops at that view, and any later fields stay unset.
     */
    @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The photo view is stored as imgPhoto and also made clickable, so its description names
        // both the field and the method.
        view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onClick'");
        target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
        // DebouncingOnClickListener ignores further clicks on any of these views until the main
        // thread runs its re-enable step. This keeps a quick double tap from opening two dialogs
        // or two screens.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
        // llPhoto is bound as a field only, so taps on it reach no handler from this binder.
        view = finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
        target.llPhoto = finder.castView(view, R.id.ll_photo, "field 'llPhoto'");
        view = finder.findRequiredView(source, R.id.tv_nicheng, "field 'tvNicheng'");
        target.tvNicheng = finder.castView(view, R.id.tv_nicheng, "field 'tvNicheng'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tv_shengri, "field 'tvShengri'");
        target.tvShengri = finder.castView(view, R.id.tv_shengri, "field 'tvShengri'");
        view = finder.findRequiredView(source, R.id.tv_jiguan, "field 'tvJiguan'");
        target.tvJiguan = finder.castView(view, R.id.tv_jiguan, "field 'tvJiguan'");
        view = finder.findRequiredView(source, R.id.tv_xingzuo, "field 'tvXingzuo'");
        target.tvXingzuo = finder.castView(view, R.id.tv_xingzuo, "field 'tvXingzuo'");
        view = finder.findRequiredView(source, R.id.tv_xingqu, "field 'tvXingqu'");
        target.tvXingqu = finder.castView(view, R.id.tv_xingqu, "field 'tvXingqu'");
        view = finder.findRequiredView(source, R.id.tv_shiming, "field 'tvShiming'");
        target.tvShiming = finder.castView(view, R.id.tv_shiming, "field 'tvShiming'");
        view = finder.findRequiredView(source, R.id.tv_biaoqian, "field 'tvBiaoqian'");
        target.tvBiaoqian = finder.castView(view, R.id.tv_biaoqian, "field 'tvBiaoqian'");
        // The nine rows from here on are bound for clicks only. Their ids are the cases in
        // onClick's switch, and no field keeps the row view, so unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.ll_nicheng, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.ll_shengri, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.ll_jiguan, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.ll_xingzuo, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.ll_xingqu, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.ll_shiming, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.ll_biaoqian, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0
              ) {
                target.onClick(p0);
              }
            });
      }

  /**
   * Nulling the eleven fields drops the activity's references to its views. The click listeners
   * are not detached, and they keep referring to target for as long as the views live.
   */
  @Override  public void unbind(T target) {
    target.imgPhoto = null;
    target.llPhoto = null;
    target.tvNicheng = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvShengri = null;
    target.tvJiguan = null;
    target.tvXingzuo = null;
    target.tvXingqu = null;
    target.tvShiming = null;
    target.tvBiaoqian = null;
  }
}
