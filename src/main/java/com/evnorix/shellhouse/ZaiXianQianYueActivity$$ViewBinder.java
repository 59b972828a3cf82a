/*
 * Wires the views of ZaiXianQianYueActivity to its fields and its pay button to onClick, then
 * clears those fields again on unbind. bind looks each view up in source by id, casts it to the
 * field's type and assigns it, and unbind nulls the same eleven fields.
 */
package com.evnorix.shellhouse;

import android.view.View;

public class ZaiXianQianYueActivity$$ViewBinder<T extends com.evnorix.shellhouse.ZaiXianQianYueActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted description when the id is absent
        // from the layout, so every one of these views must exist. castView likewise fails when a
        // view is of the wrong type.
        view = finder.findRequiredView(source, R.id.tv_qizutime, "field 'tvQizutime'");
        target.tvQizutime = finder.castView(view, R.id.tv_qizutime, "field 'tvQizutime'");
        view = finder.findRequiredView(source, R.id.tv_jieshutime, "field 'tvJieshutime'");
        target.tvJieshutime = finder.castView(view, R.id.tv_jieshutime, "field 'tvJieshutime'");
        view = finder.findRequiredView(source, R.id.tv_zujin, "field 'tvZujin'");
        target.tvZujin = finder.castView(view, R.id.tv_zujin, "field 'tvZujin'");
        view = finder.findRequiredView(source, R.id.tv_yajin, "field 'tvYajin'");
        target.tvYajin = finder.castView(view, R.id.tv_yajin, "field 'tvYajin'");
        view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPaytype'");
        target.tvPaytype = finder.castView(view, R.id.tv_paytype, "field 'tvPaytype'");
        view = finder.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi'");
        target.tvDizhi = finder.castView(view, R.id.tv_dizhi, "field 'tvDizhi'");
        view = finder.findRequiredView(source, R.id.rb_zhifubao, "field 'rbZhifubao'");
        target.rbZhifubao = finder.castView(view, R.id.rb_zhifubao, "field 'rbZhifubao'");
        view = finder.findRequiredView(source, R.id.rb_weixin, "field 'rbWeixin'");
        target.rbWeixin = finder.castView(view, R.id.rb_weixin, "field 'rbWeixin'");
        view = finder.findRequiredView(source, R.id.rb_xieyi, "field 'rbXieyi'");
        target.rbXieyi = finder.castView(view, R.id.rb_xieyi, "field 'rbXieyi'");
        view = finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'");
        target.tvHeji = finder.castView(view, R.id.tv_heji, "field 'tvHeji'");
        // The description names both the field and the click method, so the error for a missing
        // view mentions both.
        view = finder.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onClick'");
        target.tvZhifu = finder.castView(view, R.id.tv_zhifu, "field 'tvZhifu'");
        // DebouncingOnClickListener ignores clicks that come in right after an earlier one, so a
        // quick double tap calls onClick once. The view argument is not passed on.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops this target's references to the views. The click listener set
        // in bind stays on the view.
        target.tvQizutime = null;
        target.tvJieshutime = null;
        target.tvZujin = null;
        target.tvYajin = null;
        target.tvPaytype = null;
        target.tvDizhi = null;
        target.rbZhifubao = null;
        target.rbWeixin = null;
        target.rbXieyi = null;
        target.tvHeji = null;
        target.tvZhifu = null;
    }
}
