/*
 * Binds MainActivity's views for ButterKnife. bind looks up the two radio buttons and the radio
 * group by id in the source, failing if any is missing, and casts each into the target's field.
 * unbind nulls the same three fields.
 */
package com.evnorix.shellhouse;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.evnorix.shellhouse.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error reported when the id is absent or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.rb_main_check_1, "field 'rbMainCheck1'");
    target.rbMainCheck1 = finder.castView(view, R.id.rb_main_check_1, "field 'rbMainCheck1'");
    view = finder.findRequiredView(source, R.id.rb_main_check_4, "field 'rbMainCheck4'");
    target.rbMainCheck4 = finder.castView(view, R.id.rb_main_check_4, "field 'rbMainCheck4'");
    view = finder.findRequiredView(source, R.id.rg_main_check, "field 'rgMainCheck'");
    target.rgMainCheck = finder.castView(view, R.id.rg_main_check, "field 'rgMainCheck'");
  }

  @Override
  public void unbind(T target) {
    target.rbMainCheck1 = null;
    target.rbMainCheck4 = null;
    target.rgMainCheck = null;
  }
}
