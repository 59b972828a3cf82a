/*
 * Builds the news tab from the server's category list. Once message_cate answers, it creates one
 * tab and one Infomationfragment per category, in the same order, and connects them to the
 * ViewPager. Until that response arrives, the pager has no adapter and the tab bar is empty.
 */
package com.evnorix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.evnorix.adapter.MyFragmentPagerAdapter;
import com.evnorix.model.MessageCate;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.shellhouse.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;

/**
 * Tab 3: the news feed as InformationActivity shows it, one tab and one Infomationfragment per
 * message_cate category.
 */
public class fragment3 extends BaseFragment {
    /**
     * Kept as fields because the response callback fills them in after onCreateView has returned.
     */
    XTabLayout tablayout;
    ViewPager viewpager;

    public static fragment3 instantiation() {
        return new fragment3();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment3, container, false);
        tablayout = (XTabLayout) view.findViewById(R.id.xTablayout);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        mRequest = NoHttp.createStringRequest(HttpIp.message_cate, Const.POST);
        // With REQUEST_NETWORK_FAILED_READ_CACHE the network is tried first, and the response
        // cached under "message" is used only when that attempt fails.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setCacheKey("message");
        // This request is queued with isShowLoading true, where the list fragments pass false.
        getRequest(new CustomHttpListener<MessageCate>(getActivity(), true, MessageCate.class) {
            @Override
            public void doWork(MessageCate data, String code) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                for (MessageCate.DataBean.MessageBean cate : data.getData().getMessage()) {
                    tablayout.addTab(tablayout.newTab().setText(cate.getCate_name()));
                    // Each page receives its category's id, which it sends as cateId when loading
                    // articles.
                    fragments.add(new Infomationfragment(cate.getId()));
                }
                tablayout.setxTabDisplayNum(6);
                tablayout.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewpager));
                viewpager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
                viewpager.setOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(tablayout));
            }
        }, true);
        return view;
    }
}
