/*
 * Builds two kinds of popup UI. populeifei shows a full-screen popup below an anchor view, holding
 * a grid of category checkboxes. Tapping a checkbox dismisses the popup, flips that item's check
 * flag in the caller's list and reports the item's id and index through PopupWindowCallBack.
 * showDialog shows a two-button MaterialDialog whose second button runs a HintCallBack after
 * dismissing.
 */
package com.evnorix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.model.MessageCate;
import com.evnorix.shellhouse.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class PopuWindowUtils {
    public static int position = 0;


    public static void populeifei(final Context context, View anchor,
                                  List<MessageCate.DataBean.MessageBean> data, final PopupWindowCallBack callBack) {

        View view = LayoutInflater.from(context).inflate(R.layout.popu_toutiao, null);
        // MATCH_PARENT in both directions with focusable true, so the popup covers the window from
        // where it is placed and takes key input.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        CustomGridView gv_fenlei = (CustomGridView) view.findViewById(R.id.gv_fenlei);
        TextView tv_fenlei = (TextView) view.findViewById(R.id.tv_fenlei);
        View vxia = view.findViewById(R.id.vbomt);
        // Both the tv_fenlei text and the vbomt view only close the popup, with no callback.
        tv_fenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        vxia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        CommonAdapter adapterfml = new CommonAdapter<MessageCate.DataBean.MessageBean>(context, R.layout.item_fenlei, data) {
            @Override
            protected void convert(ViewHolder viewHolder, final MessageCate.DataBean.MessageBean item, final int position) {
                CheckBox con = viewHolder.getView(R.id.cb_type);
                con.setText(item.getCate_name());
                // A check value of 1 means selected; any other value shows the box unchecked.
                if (item.getCheck() == 1) {
                    con.setChecked(true);
                } else {
                    con.setChecked(false);
                }
                con.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle writes into the item object of the caller's list, so a later
                        // popup built from the same list shows the new state. Here position is the
                        // adapter index parameter, not the static field, and it is passed as a
                        // string; for example, the third item gives "2".
                        popupWindow.dismiss();
                        if (item.getCheck() == 1) {
                            item.setCheck(0);
                        } else {
                            item.setCheck(1);
                        }
                        callBack.doWork(item.getId(), position + "");
                    }
                });
            }
        };
        gv_fenlei.setAdapter(adapterfml);
        popupWindow.setTouchable(true);//设置pop里的控件可触摸
        popupWindow.setAnimationStyle(R.style.pop_anim_style);//动画
        // On older platform versions a PopupWindow reacts to outside touches only when it has a
        // background, so an empty bitmap drawable is set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));//设置背景
        popupWindow.setFocusable(true);//设置pop可获得焦点
        popupWindow.setOutsideTouchable(true);//设置pop外部可触摸
        popupWindow.update();//刷新popupWindow
        if (popupWindow != null) {
            // From Android 7.0 (N) the popup is placed with showAtLocation at the anchor's bottom
            // edge in window coordinates; for example, an anchor at y 200 that is 48 px tall puts
            // the popup's top at 248. This branch requires context to be an Activity, because it
            // is cast to reach the decor view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                popupWindow.showAtLocation(((Activity) context)
                                .getWindow().getDecorView(), Gravity.NO_GRAVITY,
                        0, location[1] + anchor.getHeight());

            } else {
                popupWindow.showAsDropDown(anchor);
            }

        }
    }

    /**
     * The dialog is shown before its listeners are attached. btnText lists true_mes then fal_msg,
     * and setOnBtnClickL takes its listeners in the same order, so only the fal_msg button calls
     * msgCallBack, after dismissing.
     */
    public static void showDialog(final Context context, String title, String msg, String true_mes, String fal_msg, final HintCallBack msgCallBack) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.content(msg)
                .title(title)
                .btnText(true_mes, fal_msg)
                .btnTextColor(context.getResources().getColor(R.color.black),
                        context.getResources().getColor(R.color.blue))
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        msgCallBack.doWork();
                    }
                });
    }

    public interface HintCallBack {
        public void doWork();
    }

    public interface PopupWindowCallBack {

        public void doWork(String id, String name);

        public void doWorks(int id, String name, String shuxing);

    }
}
