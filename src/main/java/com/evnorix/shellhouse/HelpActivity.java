/*
 * Lists help topics by title: one request fills two parallel lists, the items and their titles,
 * and an ArrayAdapter shows the titles. Tapping row n opens WebViewActivity with tag '1' and the
 * id of item n, which depends on both lists keeping the same order and length.
 */
package com.evnorix.shellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evnorix.model.HuoDong;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

/**
 * 帮助: the help titles; a row opens its detail in WebViewActivity (tag "1" with the item id).
 */
public class HelpActivity extends BaseActivity {

    ListView lvHelp;
    /**
     * Filled in step with titles inside doWork, so list position n maps to datas.get(n).
     */
    ArrayList<HuoDong.DataBean.DataBeans> datas = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        lvHelp = (ListView) findViewById(R.id.lv_help);
        changeTitle("帮助");
        adapter = new ArrayAdapter<>(baseContext, android.R.layout.simple_list_item_1, titles);
        lvHelp.setAdapter(adapter);
        lvHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(baseContext, WebViewActivity.class).putExtra("tag", "1").putExtra("id", datas.get(position).getId()));
            }
        });
        // The list loads once here in onCreate; no other call to getdata is made from this screen.
        getdata();
    }

    private void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.help_list, Const.POST);
        getRequest(new CustomHttpListener<HuoDong>(baseContext, true, HuoDong.class) {
            @Override
            public void doWork(HuoDong data, String code) {
                // Any other response code leaves both lists and the adapter as they were.
                if ("1".equals(data.getCode())) {
                    // Both lists are cleared before refilling so new items are never paired with
                    // old titles.
                    datas.clear();
                    titles.clear();
                    datas.addAll(data.getData().getData());
                    for (HuoDong.DataBean.DataBeans item : datas) {
                        titles.add(item.getTitle());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, true);
    }

}
