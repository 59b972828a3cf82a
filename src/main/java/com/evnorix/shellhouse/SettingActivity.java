/*
 * Settings screen that shows the cache size and app version, keeps the push checkbox in step with
 * a stored preference and the push service, and routes taps through onClick to change password,
 * help, clear cache, check for updates or log out. The update check sets banBen inside its
 * callback and only then builds UpdateCustomPop, whose view reads banBen, so the popup depends on
 * that order. A static settingactivity field holds the live instance so it can be reached from
 * other classes. onDestroy clears that field only while it still points at the instance being
 * destroyed.
 */
package com.evnorix.shellhouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.evnorix.MyView.CircleImageView;
import com.evnorix.model.BanBen;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.DataCleanManager;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PoPuUtilsBase;
import com.evnorix.utils.PreferencesUtils;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.cb_xiaoxi)
    CheckBox cbXiaoxi;
    @Bind(R.id.img_hd)
    CircleImageView imgHd;
    @Bind(R.id.tv_banben)
    TextView tvBanben;
    @Bind(R.id.tv_huancun)
    TextView tv_huancun;
    private UpdateCustomPop mQuickCustomPopup;
    /**
     * Set in onCreate and cleared in onDestroy only when it still refers to this instance, so
     * tearing down an older instance cannot wipe a newer one.
     */
    public static Activity settingactivity;
    /**
     * Shared by the clear-cache and logout dialogs; each tap replaces it, and the button listeners
     * dismiss whichever dialog the field holds when they run.
     */
    private MaterialDialog materialDialog;
    /**
     * Last update payload from the version check; it is set before UpdateCustomPop is shown and is
     * read by that popup's view and its update button.
     */
    BanBen banBen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run after setContentView so the ids exist, and before any bound field such as
        // tv_huancun is used below.
        ButterKnife.bind(this);
        settingactivity = this;
        changeTitle("设置");
        // Reading the cache size or the version can throw; the exception is only printed, and the
        // labels keep their layout text.
        try {
            tv_huancun.setText(DataCleanManager.getTotalCacheSize(this));
            tvBanben.setText("当前版本V" + CommonUtil.getVersion(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored "push" flag is inverted: true means push was stopped, false means it runs.
        // The checkbox shows it and its listener below writes it the same way.
        if (!PreferencesUtils.getBoolean(baseContext, "push")) {
            // 恢复推送服务
            JPushInterface.resumePush(baseContext);
        } else {
            // 停止推送服务
            JPushInterface.stopPush(baseContext);
        }
        // The checkbox shows the negation of the stored flag, so checked means push is running.
        cbXiaoxi.setChecked(!PreferencesUtils.getBoolean(baseContext, "push"));
        cbXiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled when its click listener runs, so isChecked is the
                // new state: checked means the user just turned push on.
                if (cbXiaoxi.isChecked()) {
                    // 恢复推送服务
                    JPushInterface.resumePush(baseContext);
                    PreferencesUtils.putBoolean(baseContext, "push", false);
                } else {
                    // 停止推送服务
                    JPushInterface.stopPush(baseContext);
                    PreferencesUtils.putBoolean(baseContext, "push", true);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_help, R.id.tv_exit, R.id.ll_bb, R.id.ll_huancun,R.id.tv_changemima})
    public void onClick(View v) {
        // One handler serves all five views bound with @OnClick, and the view id picks the action.
        switch (v.getId()) {
            case R.id.tv_changemima:
                StartActivity(ChangemimaActivity.class);
                break;
            case R.id.tv_help:
                StartActivity(HelpActivity.class);
                break;
            case R.id.ll_huancun:
                // A new dialog is built on each tap; the first listener passed below belongs to
                // the left button and only dismisses, while the second confirms.
                materialDialog = new MaterialDialog(this);
                materialDialog.content("确定清除所有缓存")
                        .title("清除缓存")
                        .btnText("取消", "确定")
                        .showAnim(new BounceTopEnter())
                        .dismissAnim(new SlideBottomExit())
                        .show();
                materialDialog.setOnBtnClickL(new OnBtnClickL() {
                                                  @Override
                                                  public void onBtnClick() {
                                                      materialDialog.dismiss();
                                                  }
                                              },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                materialDialog.dismiss();
                                DataCleanManager.clearAllCache(SettingActivity.this);
                                // After clearing, the label is set to a fixed zero text instead of
                                // reading the cache size again.
                                tv_huancun.setText("0k");
                            }
                        });
                break;
            case R.id.ll_bb:
                // The result arrives through a callback, and the popup is built only inside it,
                // after banBen has been assigned.
                CommonUtil.getversion(baseContext, new PoPuUtilsBase.VersionCallBack() {
                    @Override
                    public void doWork(BanBen version) {
                        if (version == null) {
                            showtoa("暂无更新");
                        } else {
                            banBen = version;
                            // A payload without version_number is treated like no payload: no
                            // popup, only the no-update toast.
                            if (version.getData().getAndroid().getVersion_number() == null) {
                                showtoa("暂无更新");
                            } else {
                                // checkVersion receives the installed version first and the
                                // server's version second; only when it returns true is the popup
                                // shown, anchored below tvBanben with dimming off.
                                if (CommonUtil.checkVersion(CommonUtil.getVersion(SettingActivity.this),
                                        version.getData().getAndroid().getVersion_number())) {
                                    mQuickCustomPopup = new UpdateCustomPop(baseContext);
                                    mQuickCustomPopup
                                            .alignCenter(true)
                                            .anchorView(tvBanben)
                                            .gravity(Gravity.BOTTOM)
                                            .offset(0, 0)
                                            .showAnim(new BounceTopEnter())
                                            .dismissAnim(new SlideBottomExit())
                                            .dimEnabled(false)
                                            .show();
                                } else {
                                    showtoa("暂无更新");
                                }

                            }
                        }
                    }
                });
                break;
            case R.id.tv_exit:
                materialDialog = new MaterialDialog(this);
                materialDialog.content("确定要退出登录吗")
                        .title("退出登录")
                        .btnText("取消", "确定")
                        .showAnim(new BounceTopEnter())
                        .dismissAnim(new SlideBottomExit())
                        .show();
                materialDialog.setOnBtnClickL(new OnBtnClickL() {
                                                  @Override
                                                  public void onBtnClick() {
                                                      materialDialog.dismiss();
                                                  }
                                              },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // Logout clears the stored login data, stores login as 0
                                // (SheQuActivity treats anything but 1 as logged out), opens
                                // LoginActivity and finishes this screen.
                                Nonce.dellogin(baseContext);
                                PreferencesUtils.putInt(baseContext, "login", 0);
                                StartActivity(LoginActivity.class);
                                finish();
                            }
                        });

                break;
        }
    }
    /**
     * Inner, non-static popup, so it can read the activity's banBen and baseContext and call
     * startActivity; it may only be shown after banBen is set, because onCreatePopupView reads it
     * right away.
     */
    public class UpdateCustomPop extends BasePopup<UpdateCustomPop> {


        Context context;

        public UpdateCustomPop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            View customManView = View.inflate(baseContext, R.layout.popu_gengxin, null);
            TextView tv_quxiao = (TextView) customManView.findViewById(R.id.tv_quxiao);
            TextView tv_content = (TextView) customManView.findViewById(R.id.tv_content);
            TextView tv_gengxin = (TextView) customManView.findViewById(R.id.tv_gengxin);
            tv_content.setText(banBen.getData().getAndroid().getContent());
            // The cancel button is made visible only when the constraint value is "0"; for any
            // other value it keeps the visibility the layout declares.
            if ("0".equals(banBen.getData().getAndroid().getConstraint())) {
                tv_quxiao.setVisibility(View.VISIBLE);
            }

            tv_gengxin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Dismisses first, then hands version_url to whichever app handles ACTION_VIEW
                    // for that URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banBen.getData().getAndroid().getVersion_url())));
                }
            });


            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            return customManView;
        }

        @Override
        public void setUiBeforShow() {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (settingactivity == this) {
            settingactivity = null;
        }
    }
}
