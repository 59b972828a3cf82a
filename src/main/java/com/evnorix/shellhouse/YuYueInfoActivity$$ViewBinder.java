/*
 * Binds the views of YuYueInfoActivity's layout into the activity's fields and sends clicks from
 * four views to the activity's single onClick. Each view is looked up by id and cast to its
 * field's type. Binding stops with an error if a view with one of these ids is absent, and the
 * quoted text names the field or method in that error. The view with id img_fyback gets only a
 * click listener and no field. Unbind nulls every field that bind set. It leaves the click
 * listeners attached to their views.
 */
package com.evnorix.shellhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.slider.library.SliderLayout;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.MyView.TranslucentScrollView;

public class YuYueInfoActivity$$ViewBinder<T extends com.evnorix.shellhouse.YuYueInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding order follows the declarations; all lookups are required, so a layout lacking any
    // one of these ids fails the whole bind.
    view = finder.findRequiredView(source, R.id.slider_shouye_lunbo, "field 'sliderShouyeLunbo'");
    target.sliderShouyeLunbo = finder.castView(view, R.id.slider_shouye_lunbo, "field 'sliderShouyeLunbo'");
    // This view is both stored and wired for clicks, which is why its lookup text names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.tv_qianyue, "field 'tv_qianyue' and method 'onClick'");
    target.tv_qianyue = finder.castView(view, R.id.tv_qianyue, "field 'tv_qianyue'");
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick, which
    // passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_bq, "field 'llBq'");
    target.llBq = finder.castView(view, R.id.ll_bq, "field 'llBq'");
    view = finder.findRequiredView(source, R.id.tv_zujin, "field 'tvZujin'");
    target.tvZujin = finder.castView(view, R.id.tv_zujin, "field 'tvZujin'");
    view = finder.findRequiredView(source, R.id.tv_huxing, "field 'tvHuxing'");
    target.tvHuxing = finder.castView(view, R.id.tv_huxing, "field 'tvHuxing'");
    view = finder.findRequiredView(source, R.id.tv_mianji, "field 'tvMianji'");
    target.tvMianji = finder.castView(view, R.id.tv_mianji, "field 'tvMianji'");
    view = finder.findRequiredView(source, R.id.tv_louceng, "field 'tvLouceng'");
    target.tvLouceng = finder.castView(view, R.id.tv_louceng, "field 'tvLouceng'");
    view = finder.findRequiredView(source, R.id.tv_chaoxiang, "field 'tvChaoxiang'");
    target.tvChaoxiang = finder.castView(view, R.id.tv_chaoxiang, "field 'tvChaoxiang'");
    view = finder.findRequiredView(source, R.id.tv_bianhao, "field 'tvBianhao'");
    target.tvBianhao = finder.castView(view, R.id.tv_bianhao, "field 'tvBianhao'");
    view = finder.findRequiredView(source, R.id.tv_gengxintime, "field 'tvGengxintime'");
    target.tvGengxintime = finder.castView(view, R.id.tv_gengxintime, "field 'tvGengxintime'");
    view = finder.findRequiredView(source, R.id.tv_xiaoquname, "field 'tvXiaoquname'");
    target.tvXiaoquname = finder.castView(view, R.id.tv_xiaoquname, "field 'tvXiaoquname'");
    // The address text and the map image below share onClick, and the activity handles both ids in
    // the same case.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_dtu, "field 'imgDtu' and method 'onClick'");
    target.imgDtu = finder.castView(view, R.id.img_dtu, "field 'imgDtu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_peitao, "field 'tvPeitao'");
    target.tvPeitao = finder.castView(view, R.id.tv_peitao, "field 'tvPeitao'");
    view = finder.findRequiredView(source, R.id.sc_c, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.sc_c, "field 'scrollview'");
    // No castView here because the field is declared as a plain View, so the found view is
    // assigned directly.
    view = finder.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
    target.viewbg = view;
    view = finder.findRequiredView(source, R.id.gv_pt, "field 'gv_pt'");
    target.gv_pt = finder.castView(view, R.id.gv_pt, "field 'gv_pt'");
    // The back image is only wired for clicks; no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.img_fyback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here, including tv_qianyue and viewbg, so the
    // activity keeps no view references after unbinding.
    target.sliderShouyeLunbo = null;
    target.tv_qianyue = null;
    target.tvNum = null;
    target.tvName = null;
    target.llBq = null;
    target.tvZujin = null;
    target.tvHuxing = null;
    target.tvMianji = null;
    target.tvLouceng = null;
    target.tvChaoxiang = null;
    target.tvBianhao = null;
    target.tvGengxintime = null;
    target.tvXiaoquname = null;
    target.tvAdd = null;
    target.imgDtu = null;
    target.tvPeitao = null;
    target.scrollview = null;
    target.viewbg = null;
    target.gv_pt = null;
  }
}
