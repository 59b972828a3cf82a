/*
 * Binds RenZhengResultActivity's eight views into its fields by id, and routes taps on bt_rz to
 * the activity's onClick through a debouncing listener. bind is reached through ButterKnife.bind
 * after the layout is set, and unbind nulls every bound field.
 */
package com.evnorix.shellhouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RenZhengResultActivity$$ViewBinder<T extends RenZhengResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing from the layout, so
    // each of these views must exist.
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
    target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
    view = finder.findRequiredView(source, R.id.tv_jieguo, "field 'tvJieguo'");
    target.tvJieguo = finder.castView(view, R.id.tv_jieguo, "field 'tvJieguo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.ll_ok, "field 'llOk'");
    target.llOk = finder.castView(view, R.id.ll_ok, "field 'llOk'");
    view = finder.findRequiredView(source, R.id.tv_yuanyin, "field 'tvYuanyin'");
    target.tvYuanyin = finder.castView(view, R.id.tv_yuanyin, "field 'tvYuanyin'");
    view = finder.findRequiredView(source, R.id.ll_shibai, "field 'llShibai'");
    target.llShibai = finder.castView(view, R.id.ll_shibai, "field 'llShibai'");
    // bt_rz is both stored in btRz and given the click listener, which is why its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.bt_rz, "field 'btRz' and method 'onClick'");
    target.btRz = finder.castView(view, R.id.bt_rz, "field 'btRz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; bt_rz keeps its listener.
   */
  @Override
  public void unbind(T target) {
    target.imgPic = null;
    target.tvJieguo = null;
    target.tvName = null;
    target.tvCode = null;
    target.llOk = null;
    target.tvYuanyin = null;
    target.llShibai = null;
    target.btRz = null;
  }
}
