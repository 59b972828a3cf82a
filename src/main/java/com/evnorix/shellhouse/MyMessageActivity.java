package com.evnorix.shellhouse;

import android.support.v7.widget.RecyclerView;

import com.evnorix.adapter.MessageAdapter;
import com.evnorix.share.HttpIp;

/**
 * 我的消息: the user's messages page by page, as PaiDuiActivity shows parties.
 */
public class MyMessageActivity extends PaiDuiActivity {

    @Override
    String title() {
        return "我的消息";
    }

    @Override
    String url() {
        return HttpIp.message_list;
    }

    @Override
    RecyclerView.Adapter newAdapter() {
        return new MessageAdapter(baseContext, R.layout.item_message, datas);
    }
}
