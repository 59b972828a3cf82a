/*
 * Shows message categories as swipeable tabs. onCreate binds the views and calls getdata. When the
 * server returns code "1", getdata keeps the result in messageCate, adds one tab and one
 * Infomationfragment per category in the same order, and then calls inittab to link the tabs and
 * the pager. Swiping updates each category's check flag so the one shown is marked. The img_xz
 * popup lists the categories and jumps the pager to the one chosen.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.evnorix.adapter.MyFragmentPagerAdapter;
import com.evnorix.fragment.Infomationfragment;
import com.evnorix.model.MessageCate;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.PopuWindowUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;

public class InformationActivity extends BaseActivity {

    @Bind(R.id.img_xz)
    ImageView imgXz;

    @Bind(R.id.tv_ss)
    TextView tv_ss;

    @Bind(R.id.img_b)
    ImageView img_b;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled in getdata, one fragment per category. The same list is passed to the pager adapter
     * in inittab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();


    @Bind(R.id.vxian)
    View vxian;

    MyFragmentPagerAdapter pagerAdapter;
    @Bind(R.id.xTablayout)
    XTabLayout tablayout;
    /**
     * This stays null until a successful response arrives, so onClick returns early before then.
     */
    MessageCate messageCate;
    int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);


        getdata();

        tv_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(SearchActivity.class);
            }
        });
        img_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    private void inittab() {
        // Tab taps drive the pager, and pager swipes drive the tab indicator. Together the two
        // listeners keep both in step.
        tablayout.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewpager));
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // setOnPageChangeListener fills the single legacy slot. The addOnPageChangeListener below
        // adds a second listener, and both run on each page change.
        viewpager.setOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(tablayout));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int positions) {
                // Every flag is cleared before the selected one is set. This leaves exactly one
                // category checked, at index positions, for the popup to show.
                for (int i = 0; i < messageCate.getData().getMessage().size(); i++) {
                    messageCate.getData().getMessage().get(i).setCheck(0);
                }
                messageCate.getData().getMessage().get(positions).setCheck(1);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.img_xz)
    public void onClick() {
        if (messageCate == null) {
            return;
        }
        PopuWindowUtils.populeifei(baseContext, vxian, messageCate.getData().getMessage(), new PopuWindowUtils.PopupWindowCallBack() {
            @Override
            public void doWork(String result, String id) {
                // The pager switches to the page index parsed from the callback's id string.
                viewpager.setCurrentItem(Integer.parseInt(id));

            }

            @Override
            public void doWorks(int position, String id, String userid) {

            }
        });

    }

    public void getdata() {

        mRequest = NoHttp.createStringRequest(HttpIp.message_cate, Const.POST);
        // The network is tried first. Only if it fails is the cached response stored under
        // "message" used, which lets the tabs appear offline.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setCacheKey("message");

        getRequest(new CustomHttpListener<MessageCate>(baseContext, true, MessageCate.class) {

            @Override
            public void doWork(MessageCate mMessageCate, String code) {

                if ("1".equals(mMessageCate.getCode())) {
                    messageCate = mMessageCate;
                    // The first category is marked checked, to match page 0, which the pager shows
                    // first.
                    messageCate.getData().getMessage().get(0).setCheck(1);

                    tablayout.removeAllTabs();

                    for (int i = 0; i < mMessageCate.getData().getMessage().size(); i++) {
                        XTabLayout.Tab mTab = tablayout.newTab();
                        mTab.setText(mMessageCate.getData().getMessage().get(i).getCate_name());
                        tablayout.addTab(mTab);
                    }
                    tablayout.setxTabDisplayNum(6);
                    for (int i = 0; i < mMessageCate.getData().getMessage().size(); i++) {
                        // Each fragment gets its category's id. Tab i and page i therefore refer
                        // to the same category.
                        Infomationfragment infomationfragment = new Infomationfragment(mMessageCate.getData().getMessage().get(i).getId());
                        fragments.add(infomationfragment);
                    }
                    // inittab runs only after the fragment list is filled, because the adapter is
                    // built from it.
                    inittab();

                }

            }

        }, true);

    }

}
