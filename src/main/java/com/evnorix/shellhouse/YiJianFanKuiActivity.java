/*
 * Feedback screen: the user types a message, and the submit button posts it as the "content" field
 * to the feedback address; when the listener's doWork runs, a toast confirms and the screen
 * closes.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evnorix.model.Index;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

/**
 * 意见反馈
 */
public class YiJianFanKuiActivity extends BaseActivity {
    EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_jian_fan_kui);
        changeTitle("意见反馈");
        etContent = (EditText) findViewById(R.id.et_content);
        // onClick below does not check which view was tapped, because this button is the only view
        // given this listener here.
        findViewById(R.id.bt_tijiao).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mRequest = NoHttp.createStringRequest(HttpIp.feedback, Const.POST);
        mRequest.add("content", etContent.getText().toString());
        getRequest(new CustomHttpListener<Index>(baseContext, true, Index.class) {
            @Override
            public void doWork(Index data, String code) {
                showtoa("提交成功");
                finish();
            }
        }, true);
    }
}
