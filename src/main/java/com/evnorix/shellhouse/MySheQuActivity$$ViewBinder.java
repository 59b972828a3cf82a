/*
 * Binds the activity's views and click handling. bind looks up each required view by id in the
 * source, casts it to the type of the matching target field and stores it there. For the clickable
 * ids it also attaches a debouncing listener that passes the view on to target.onClick. unbind
 * clears the same view fields but leaves the listeners on the views. bind has to run before any of
 * these fields is read.
 */
package com.evnorix.shellhouse;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.CircleImageView;

public class MySheQuActivity$$ViewBinder<T extends com.evnorix.shellhouse.MySheQuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call passes a quoted description, which ButterKnife puts in the error it
   * raises if the id is absent from the inflated layout. Every binding in this method is therefore
   * mandatory.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // findRequiredView and before the next lookup replaces the local.
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.tv_fensi, "field 'tv_fensi'");
    target.tv_fensi = finder.castView(view, R.id.tv_fensi, "field 'tv_fensi'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu'");
    target.tv_guanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    // backdrop is both stored in a field and made clickable, so its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.backdrop, "field 'backdrop' and method 'onClick'");
    target.backdrop = finder.castView(view, R.id.backdrop, "field 'backdrop'");
    // The debouncing listener drops repeat taps that arrive before the next frame, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Every listener forwards the clicked view itself, and onClick tells the sources apart by
        // switching on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_fabu, "field 'img_fabu' and method 'onClick'");
    target.img_fabu = finder.castView(view, R.id.img_fabu, "field 'img_fabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_guanzhu, "field 'layGuanzhu' and method 'onClick'");
    target.layGuanzhu = finder.castView(view, R.id.lay_guanzhu, "field 'layGuanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_fans, "field 'layFans' and method 'onClick'");
    target.layFans = finder.castView(view, R.id.lay_fans, "field 'layFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.preson_layout, "field 'presonLayout'");
    target.presonLayout = finder.castView(view, R.id.preson_layout, "field 'presonLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_layout, "field 'collapsingLayout'");
    target.collapsingLayout = finder.castView(view, R.id.collapsing_layout, "field 'collapsingLayout'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.recycle_lisst, "field 'recycleList'");
    target.recycleList = finder.castView(view, R.id.recycle_lisst, "field 'recycleList'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // llBack only gets a click handler and has no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.llBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all sixteen view fields set in bind so the target no longer points at its views. Any
   * later use of these fields would then throw until bind runs again.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.tv_fensi = null;
    target.tv_guanzhu = null;
    target.tvNick = null;
    target.backdrop = null;
    target.img_fabu = null;
    target.tvFocus = null;
    target.layGuanzhu = null;
    target.layFans = null;
    target.presonLayout = null;
    target.toolbar = null;
    target.collapsingLayout = null;
    target.appbarLayout = null;
    target.recycleList = null;
    target.swipeRefresh = null;
    target.emptyView = null;
  }
}
