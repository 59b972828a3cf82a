/*
 * Submits real-name verification in two chained requests: the name and ID number go to the
 * real-name endpoint, and its success calls getinfo, which fetches the profile, stores it and
 * opens the result screen. Both steps reuse mRequest, and the second is built only after the first
 * succeeds.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evnorix.model.Index;
import com.evnorix.model.Person;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.nohttp.CustomHttpListenermoney;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.Nonce;
import com.yolanda.nohttp.NoHttp;

/**
 * 实名认证: real name and ID number, then the result as RenZhengResultActivity shows it.
 */
public class ShiMingRenZhengActivity extends BaseActivity {
    EditText etName, etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_ming_ren_zheng);
        changeTitle("实名认证");
        etName = (EditText) findViewById(R.id.et_name);
        etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.bt_tijiao).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mRequest = NoHttp.createStringRequest(HttpIp.real_name, Const.POST);
        // Both fields are trimmed but not otherwise checked before they are sent.
        mRequest.add("name", etName.getText().toString().trim());
        mRequest.add("number", etCode.getText().toString().trim());
        getRequest(new CustomHttpListener<Index>(baseContext, true, Index.class) {
            @Override
            public void doWork(Index data, String code) {
                // The submit reply body is not read; success alone moves on to fetching the
                // profile.
                getinfo();
            }
        }, true);
    }

    /**
     * Stores the verified profile ("shiming", "name", "code", "cause" through Nonce.putlogin) and
     * shows it on RenZhengResultActivity.
     */
    private void getinfo() {
        mRequest = NoHttp.createStringRequest(HttpIp.info, Const.POST);
        // This step uses the CustomHttpListenermoney overload of getRequest instead of
        // CustomHttpListener.
        getRequest(new CustomHttpListenermoney<Person>(baseContext, true, Person.class) {
            @Override
            public void doWork(Person data, String code) {
                Nonce.putlogin(baseContext, data);
                StartActivity(RenZhengResultActivity.class);
                // Finishing after starting the result screen removes this form, so going back from
                // the result skips it.
                finish();
            }
        }, true);
    }
}
