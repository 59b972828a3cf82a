/*
 * Takes the old password and a new one typed twice, checks the pair on the device, then posts the
 * old and new passwords through BaseActivity.getRequest and closes the screen when the request
 * succeeds.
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
 * 修改密码: old password, new password and its repeat.
 */
public class ChangemimaActivity extends BaseActivity {
    EditText etOld, etMima, etErmima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changemima);
        changeTitle("修改密码");
        etOld = (EditText) findViewById(R.id.et_old);
        etMima = (EditText) findViewById(R.id.et_mima);
        etErmima = (EditText) findViewById(R.id.et_ermima);
        findViewById(R.id.bt_mima).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Same checks and messages as WangJipsdActivity.
        if (!etErmima.getText().toString().equals(etMima.getText().toString())) {
            // The match check runs first, so fields that differ show this message even when the
            // new password is also too short.
            showtoa("请保持新密码和确认密码一致");
        } else if (etMima.getText().toString().length() < 6) {
            // Reached only when both new fields match; a password shorter than six characters,
            // such as 'abc12' (five), is refused and no request is built.
            showtoa("密码格式有误");
        } else {
            // The repeat field is only compared on the device and is not sent; the server gets
            // old_password and password.
            mRequest = NoHttp.createStringRequest(HttpIp.change_pass, Const.POST);
            mRequest.add("old_password", etOld.getText().toString());
            mRequest.add("password", etMima.getText().toString());
            getRequest(new CustomHttpListener<Index>(baseContext, true, Index.class) {
                @Override
                public void doWork(Index data, String code) {
                    // No field of data is read; reaching doWork is enough to show the toast and
                    // close.
                    showtoa("修改成功");
                    finish();
                }
            }, true);
        }
    }
}
