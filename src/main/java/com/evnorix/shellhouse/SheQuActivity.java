/*
 * Community screen with two fixed tabs over a ViewPager of two SheQufragment pages, created with
 * arguments 1 and 2 in tab order. inittab builds the tabs, fills the fragment list, gives it to
 * the pager adapter, and links tabs and pager both ways: selecting a tab moves the pager, and
 * swiping the pager selects the matching tab. The publish button reads the stored login flag and
 * sends the user to LoginActivity unless the flag equals 1; otherwise it opens FaBuActivity.
 */
package com.evnorix.shellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.evnorix.adapter.MyFragmentPagerAdapter;
import com.evnorix.fragment.SheQufragment;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PreferencesUtils;

import java.util.ArrayList;

/**
 * 社区
 */
public class SheQuActivity extends BaseActivity {

    @Bind(R.id.xTablayout)
    XTabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    MyFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_qu);
        ButterKnife.bind(this);
        changeTitle("玩转社区");
        inittab();
    }

    private void inittab() {
        // Removes any tabs already present, so the two added below are the only ones.
        tablayout.removeAllTabs();
        tablayout.setTabMode(XTabLayout.MODE_FIXED);
        XTabLayout.Tab tab = tablayout.newTab();
        tab.setText("全部");
        tablayout.addTab(tab);
        tab = tablayout.newTab();
        tab.setText("最热");
        tablayout.addTab(tab);
        // The tab listener maps tab position to pager page, so list order must match tab order:
        // index 0 (argument 1) sits under the first tab, and index 1 (argument 2) under the
        // second.
        SheQufragment sqfragment = new SheQufragment(1);
        fragments.add(sqfragment);
        SheQufragment sqfragment2 = new SheQufragment(2);
        fragments.add(sqfragment2);
        //绑定
        tablayout.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewpager));
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        //关联
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(tablayout));
    }

    @OnClick(R.id.img_fabu)
    public void onClick() {
        // Any stored value other than 1, including the 0 written at logout, counts as logged out.
        if (PreferencesUtils.getInt(baseContext, "login") != 1) {
            CommonUtil.showToast(baseContext, "请先登录");
            startActivity(new Intent(baseContext, LoginActivity.class));
        } else {
            StartActivity(FaBuActivity.class);
        }
    }
}
