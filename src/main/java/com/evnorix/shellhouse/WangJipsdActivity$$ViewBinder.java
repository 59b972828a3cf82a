/*
 * Binds WangJipsdActivity's phone field, code field, both password fields, both visibility
 * toggles, the code label and the submit button into its fields, casting each view to its field's
 * type. tv_yzm and bt_mima also get debouncing click listeners that forward to onClick(View), so
 * those two views are both stored and clickable. unbind nulls all eight fields but leaves the
 * listeners attached. Every id is required, and a missing view or a wrong type fails with the
 * quoted description.
 */
package com.evnorix.shellhouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WangJipsdActivity$$ViewBinder<T extends WangJipsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = finder.castView(view, R.id.et_yzm, "field 'etYzm'");
    // The same view object is cast into tvYzm and then given the listener, so it is looked up only
    // once for both uses.
    view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onClick'");
    target.tvYzm = finder.castView(view, R.id.tv_yzm, "field 'tvYzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mima, "field 'etMima'");
    target.etMima = finder.castView(view, R.id.et_mima, "field 'etMima'");
    view = finder.findRequiredView(source, R.id.img_eye, "field 'imgEye'");
    target.imgEye = finder.castView(view, R.id.img_eye, "field 'imgEye'");
    view = finder.findRequiredView(source, R.id.et_ermima, "field 'etErmima'");
    target.etErmima = finder.castView(view, R.id.et_ermima, "field 'etErmima'");
    view = finder.findRequiredView(source, R.id.img_eye2, "field 'imgEye2'");
    target.imgEye2 = finder.castView(view, R.id.img_eye2, "field 'imgEye2'");
    // Same pattern as tv_yzm: the view is stored in btMima and its clicks are forwarded to
    // onClick.
    view = finder.findRequiredView(source, R.id.bt_mima, "field 'btMima' and method 'onClick'");
    target.btMima = finder.castView(view, R.id.bt_mima, "field 'btMima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.etYzm = null;
    target.tvYzm = null;
    target.etMima = null;
    target.imgEye = null;
    target.etErmima = null;
    target.imgEye2 = null;
    target.btMima = null;
  }
}
