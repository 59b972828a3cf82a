/*
 * Connects fragment4 to its inflated layout: bind looks up each view by id, stores seven of them
 * in the fragment's fields and routes clicks on three of them to fragment4.onClick. unbind clears
 * those seven fields, so bind must run before the fields are read and unbind after the view is
 * gone.
 */
package com.evnorix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.CircleImageView;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.shellhouse.R;

public class fragment4$$ViewBinder<T extends fragment4> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method this view serves, and ButterKnife puts it
    // in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onClick'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    // The debouncing listener drops a second click that follows too closely, so onClick cannot
    // open the same screen twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_p, "field 'll_p' and method 'onClick'");
    target.ll_p = finder.castView(view, R.id.ll_p, "field 'll_p'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhuce, "field 'tv_zhuce'");
    target.tv_zhuce = finder.castView(view, R.id.tv_zhuce, "field 'tv_zhuce'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    target.tvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    view = finder.findRequiredView(source, R.id.tv_fensi, "field 'tvFensi'");
    target.tvFensi = finder.castView(view, R.id.tv_fensi, "field 'tvFensi'");
    view = finder.findRequiredView(source, R.id.gv_mine, "field 'gv_mine'");
    target.gv_mine = finder.castView(view, R.id.gv_mine, "field 'gv_mine'");
    // tv_shequ gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_shequ, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven stored references are nulled; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.imgPhoto = null;
    target.ll_p = null;
    target.tv_zhuce = null;
    target.tvName = null;
    target.tvGuanzhu = null;
    target.tvFensi = null;
    target.gv_mine = null;
  }
}
