/*
 * Signs the user in. login() rejects an empty phone or password on the device, then posts both; a
 * response code of '1' puts the returned Person in fragment4.persons, stores it with
 * Nonce.putlogin, sets the 'login' preference to 1 and closes. The two text links open the
 * forgot-password screen and, with tag '2', the agreement page in WebViewActivity.
 */
package com.evnorix.shellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evnorix.fragment.fragment4;
import com.evnorix.model.Person;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

/**
 * 登录: phone and password. On success the user is stored (Nonce.putlogin), "login" becomes 1 and
 * the screen closes. Links to 忘记密码 and the user agreement.
 */
public class LoginActivity extends BaseActivity {

    EditText etPhone;
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        changeTitle("登录");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_wangji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(WangJipsdActivity.class);
            }
        });
        findViewById(R.id.tv_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag '2' carries no id, unlike the help rows that open WebViewActivity with tag
                // '1' and an item id.
                startActivity(new Intent(baseContext, WebViewActivity.class).putExtra("tag", "2"));
            }
        });
    }

    private void login() {
        // The checks run in order, so an empty phone is reported before the password is looked at;
        // neither field is trimmed, so spaces alone pass.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showtoa("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showtoa("请输入密码");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.login, Const.POST);
        mRequest.add("phone", etPhone.getText().toString());
        mRequest.add("password", etPassword.getText().toString());
        getRequest(new CustomHttpListener<Person>(baseContext, true, Person.class) {
            @Override
            public void doWork(Person data, String code) {
                // With any other code the screen stays open and nothing is stored.
                if ("1".equals(data.getCode())) {
                    // The static field holds the user in memory and Nonce.putlogin keeps a stored
                    // copy; both are written before the login flag is set to 1.
                    fragment4.persons = data;
                    Nonce.putlogin(baseContext, data);
                    PreferencesUtils.putInt(baseContext, "login", 1);
                    finish();
                }
            }
        }, true);
    }

}
