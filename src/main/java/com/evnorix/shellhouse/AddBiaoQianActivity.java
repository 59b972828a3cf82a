/*
 * Saves a new personal label by sending the whole label set to edit_user: the ids already on the
 * loaded profile, followed by the typed name. It reads the profile from fragment4.persons, so that
 * field must already hold the user's data with a label list before the save button is tapped.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evnorix.fragment.fragment4;
import com.evnorix.model.BiaoQian;
import com.evnorix.model.Person;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

/**
 * Adds one personal label. label_string is sent as GeXingBiaoQianActivity builds it (the kept
 * label ids joined by commas) with the new label's name appended.
 */
public class AddBiaoQianActivity extends BaseActivity {
    EditText etBiaoqian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_biao_qian);
        changeTitle("添加标签");
        etBiaoqian = (EditText) findViewById(R.id.et_biaoqian);
        findViewById(R.id.bt_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = etBiaoqian.getText().toString().trim();
        // An empty or all-space entry stops here with a toast and sends no request.
        if (TextUtils.isEmpty(name)) {
            showtoa("请输入标签");
            return;
        }
        StringBuffer buffer = new StringBuffer("");
        for (Person.DataBean.Gxb gxb : fragment4.persons.getData().getLabel_string()) {
            buffer.append(gxb.getId()).append(",");
        }
        // With kept ids 3 and 7 and the name 安静, the value is "3,7,安静"; with no kept labels it is
        // just the name.
        buffer.append(name);
        mRequest = NoHttp.createStringRequest(HttpIp.edit_user, Const.POST);
        mRequest.add("label_string", buffer.toString());
        getRequest(new CustomHttpListener<BiaoQian>(baseContext, true, BiaoQian.class) {
            @Override
            public void doWork(BiaoQian data, String code) {
                showtoa("添加成功");
                finish();
            }
        }, true);
    }
}
