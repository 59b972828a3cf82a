/*
 * Reuses PaiDuiActivity's paged list with its refresh and load-more flow, changing only the title,
 * the expert-list endpoint and a ShellManAdapter bound to the inherited datas list.
 */
package com.evnorix.shellhouse;

import android.support.v7.widget.RecyclerView;

import com.evnorix.adapter.ShellManAdapter;
import com.evnorix.share.HttpIp;

/**
 * 贝壳达人列表: experts page by page, as PaiDuiActivity shows parties.
 */
public class BeiKeDaRenActivity extends PaiDuiActivity {

    @Override
    String title() {
        return "贝壳达人";
    }

    @Override
    String url() {
        return HttpIp.expert_list;
    }

    @Override
    RecyclerView.Adapter newAdapter() {
        return new ShellManAdapter(baseContext, R.layout.item_shellman, datas);
    }
}
