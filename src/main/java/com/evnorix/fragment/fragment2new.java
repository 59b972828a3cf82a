/*
 * Builds the community tab: two SheQufragment pages, type 1 and type 2, in a ViewPager fed by
 * MyFragmentPagerAdapter. An XTabLayout is kept in step with the pager by one listener in each
 * direction. The publish button reads the stored "login" flag; a user who is not logged in gets a
 * toast and LoginActivity instead of FaBuActivity.
 */
package com.evnorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.evnorix.adapter.MyFragmentPagerAdapter;
import com.evnorix.shellhouse.FaBuActivity;
import com.evnorix.shellhouse.LoginActivity;
import com.evnorix.shellhouse.R;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PreferencesUtils;

import java.util.ArrayList;

/**
 * Tab 2: the community feed as SheQuActivity shows it, "全部" and "最热", and the publish button.
 */
public class fragment2new extends BaseFragment {

    public static fragment2new instantiation() {
        return new fragment2new();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment2new, container, false);
        XTabLayout tablayout = (XTabLayout) view.findViewById(R.id.xTablayout);
        ViewPager viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        tablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Tabs are added in the same order as the fragments below, so tab i matches page i.
        tablayout.addTab(tablayout.newTab().setText("全部"));
        tablayout.addTab(tablayout.newTab().setText("最热"));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new SheQufragment(1));
        fragments.add(new SheQufragment(2));
        // The tab listener moves the pager when a tab is tapped, and the page listener set below
        // moves the tab indicator on swipes; together they sync in both directions.
        tablayout.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewpager));
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewpager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
        viewpager.setOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(tablayout));
        view.findViewById(R.id.img_fabu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any stored value other than 1 counts as logged out.
                if (PreferencesUtils.getInt(getActivity(), "login") != 1) {
                    CommonUtil.showToast(getActivity(), "请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    StartActivity(FaBuActivity.class);
                }
            }
        });
        return view;
    }
}
