/*
 * Shows two fragment pages under two tabs and lets the user mark and delete entries on the current
 * page. onCreate binds the views and calls inittab. inittab builds the tabs and pager, links them
 * in both directions, starts RMService and registers a receiver for "jason.broadcast". onClick
 * writes the public static ISSC and sends it as the "refrech" extra of a "com.servicedemo4"
 * broadcast, and the receiver resets it. Deletion reads the static buffer of the fragment on the
 * page tracked in positions, and a successful reply sends one more broadcast.
 */
package com.evnorix.shellhouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.evnorix.adapter.MyFragmentPagerAdapter;
import com.evnorix.fragment.sctiezifragment;
import com.evnorix.fragment.sczixunfragment;
import com.evnorix.model.Index;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.RMService;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

public class WoDeShouCangActivity extends BaseActivity {

    @Bind(R.id.xTablayout)
    XTabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    MyFragmentPagerAdapter pagerAdapter;
    /**
     * Holds one fragment per tab in tab order, so page 0 is the sczixunfragment and page 1 the
     * sctiezifragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.cb_quanxuan)
    CheckBox cbQuanxuan;
    @Bind(R.id.ll_scbg)
    LinearLayout llScbg;
    /**
     * Public static. The values written here are "0", "1", "6" and "-1", and each is broadcast
     * right after it is set. tv_shanchu broadcasts "8" without storing it.
     */
    public static String ISSC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_shou_cang);
        ButterKnife.bind(this);
        changeTitle("我的收藏");
        // The title-right text doubles as the state that onClick reads: "编辑" means not editing,
        // and any other text means editing.
        tvTitleRight.setText("编辑");
        inittab();

    }

    /**
     * Index of the selected page, updated by onPageSelected. It starts at 0, matching the first
     * page, and picks both the buffer checked before deleting and the type that delete sends.
     */
    int positions;

    private void inittab() {
        tablayout.removeAllTabs();
        tablayout.setTabMode(XTabLayout.MODE_FIXED);
        XTabLayout.Tab tab = tablayout.newTab();
        tab.setText("资讯");
        tablayout.addTab(tab);

        tab = tablayout.newTab();
        tab.setText("帖子");
        tablayout.addTab(tab);

        sczixunfragment infomationfragment = new sczixunfragment();
        fragments.add(infomationfragment);

        sctiezifragment sqfragment = new sctiezifragment();
        fragments.add(sqfragment);

        //设置联动
        tablayout.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewpager));

        // The adapter gets the same list that was built alongside the tabs, so tab i and page i
        // stay paired. The page listener set next makes the tabs follow swipes, and the tab
        // listener above makes the pager follow taps.
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(tablayout));

        // The receiver registered here is unregistered in onDestroy. That works because onCreate
        // calls inittab unconditionally, since unregistering a receiver that was never registered
        // throws.
        Intent intent = new Intent(baseContext, RMService.class);
        startService(intent);
        IntentFilter filter = new IntentFilter("jason.broadcast");
        registerReceiver(broadcastReceiver, filter);
        // Added on top of the listener set by setOnPageChangeListener, so both run. This one only
        // records the page index.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                positions = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // An attid of 12 or 13 unchecks the check box. An attid of 9 leaves edit mode by
            // setting ISSC to "0", resetting the title text and hiding llScbg. Other values are
            // ignored.
            int attId = intent.getExtras().getInt("attid");
            switch (attId) {
                case 12:
                case 13:
                    cbQuanxuan.setChecked(false);
                    break;
                case 9:
                    ISSC = "0";
                    tvTitleRight.setText("编辑");
                    llScbg.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    };

    @OnClick({R.id.tv_title_right, R.id.cb_quanxuan, R.id.tv_shanchu})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Tapping while the text reads "编辑" enters editing with ISSC "1" and shows llScbg;
                // tapping otherwise leaves with "0" and hides it. Either way the new ISSC is
                // broadcast.
                if ("编辑".equals(tvTitleRight.getText().toString())) {
                    ISSC = "1";
                    tvTitleRight.setText("取消");
                    llScbg.setVisibility(View.VISIBLE);
                } else {
                    ISSC = "0";
                    tvTitleRight.setText("编辑");
                    llScbg.setVisibility(View.GONE);
                }
                Intent intent = new Intent();
                intent.setAction("com.servicedemo4");
                intent.putExtra("refrech", ISSC);
                sendBroadcast(intent);
                break;

            case R.id.cb_quanxuan:
                // A CheckBox has already toggled when its click reaches onClick, so checking it
                // sends "6" and unchecking it sends "-1".
                if (cbQuanxuan.isChecked()) {
                    ISSC = "6";
                } else {
                    ISSC = "-1";
                }
                Intent intent1 = new Intent();
                intent1.setAction("com.servicedemo4");
                intent1.putExtra("refrech", ISSC);
                sendBroadcast(intent1);
                break;
            case R.id.tv_shanchu:
                // The "8" broadcast goes out before the dialog is shown, so it is sent even if the
                // user then cancels.
                Intent intent2 = new Intent();
                intent2.setAction("com.servicedemo4");
                intent2.putExtra("refrech", "8");
                sendBroadcast(intent2);
                final NormalDialog dialog = new NormalDialog(this);
                dialog.content("是否确定删除收藏内容？")//
                        .showAnim(new BounceTopEnter())//
                        .dismissAnim(new SlideBottomExit())
                        .show();

                // The first listener only logs and dismisses. The second checks that something is
                // selected before deleting.
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                Log.i("=======", "点击取消");
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // The buffer of the fragment on the current page must be
                                // non-empty. When it is empty, a toast is shown and the dialog
                                // stays open, so the user can still cancel.
                                if (positions == 0) {
                                    if (TextUtils.isEmpty(sczixunfragment.buffer.toString())) {
                                        showtoa("请选择");
                                        return;
                                    }
                                } else {
                                    if (TextUtils.isEmpty(sctiezifragment.tzbuffer.toString())) {
                                        showtoa("请选择");
                                        return;
                                    }
                                }
                                dialog.dismiss();
                                delete();
                            }
                        }
                );
                break;
        }
    }

    public void delete() {
        // Page 0 sends type 1 with the sczixunfragment buffer as source_id. Any other page sends
        // type 2 with the sctiezifragment tzbuffer.
        mRequest = NoHttp.createStringRequest(HttpIp.delete_collect, Const.POST);
        if (positions == 0) {
            mRequest.add("type", 1);
            mRequest.add("source_id", sczixunfragment.buffer.toString());
        } else {
            mRequest.add("type", 2);
            mRequest.add("source_id", sctiezifragment.tzbuffer.toString());
        }
        getRequest(new CustomHttpListener<Index>(baseContext, true, Index.class) {

            @Override
            public void doWork(Index data, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                try {
                    if (obj != null) {
                        showtoa(obj.getString("msg"));
                        if ("1".equals(obj.getString("code"))) {
                            Intent intent = new Intent();
                            intent.setAction("com.servicedemo4");
                            if (positions == 0) {
                                intent.putExtra("refrech", "10");
                            } else {
                                intent.putExtra("refrech", "11");
                            }
                            sendBroadcast(intent);

                        }
                    }
                } catch (Exception e) {
                    // A missing msg or code key throws JSONException, which ends up here, so no
                    // refresh broadcast is sent.
                    e.printStackTrace();
                }
            }

        }, true);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy. The receiver was registered by inittab, which
        // onCreate always calls.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
}
