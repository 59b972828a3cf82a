/*
 * Supplies the three hooks PaiDuiActivity overrides here: the screen title, the review list
 * endpoint, and a HuoDongAdapter built with item_huodong rows over the inherited datas list.
 */
package com.evnorix.shellhouse;

import android.support.v7.widget.RecyclerView;

import com.evnorix.adapter.HuoDongAdapter;
import com.evnorix.share.HttpIp;

/**
 * 活动回顾列表: activity reviews page by page, as PaiDuiActivity shows parties.
 */
public class HuoDongHuiGuActivity extends PaiDuiActivity {

    @Override
    String title() {
        return "活动回顾";
    }

    @Override
    String url() {
        return HttpIp.review_list;
    }

    @Override
    RecyclerView.Adapter newAdapter() {
        return new HuoDongAdapter(baseContext, R.layout.item_huodong, datas);
    }
}
