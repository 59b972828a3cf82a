/*
 * Edits one profile text chosen by the 'tag' extra: it prefills the field from preferences, posts
 * the trimmed value to the user-edit endpoint, and on success writes the value back under the same
 * preference key before closing.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evnorix.model.Person;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

/**
 * Edits one profile text: extra "tag" "1" the nickname, "2" the interests (xingqu).
 */
public class ChangenameActivity extends BaseActivity {
    EditText etName;
    /**
     * True only when tag is exactly '1'; any other value, or no extra at all, selects the
     * interests field.
     */
    boolean nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changename);
        nickname = "1".equals(getIntent().getStringExtra("tag"));
        changeTitle(nickname ? "修改昵称" : "兴趣爱好");
        etName = (EditText) findViewById(R.id.et_name);
        etName.setText(PreferencesUtils.getString(baseContext, nickname ? "nickname" : "xingqu"));
        findViewById(R.id.bt_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final String value = etName.getText().toString().trim();
        mRequest = NoHttp.createStringRequest(HttpIp.edit_user, Const.POST);
        // The request field name follows the same flag: user_nickname for the nickname, hobby for
        // interests.
        mRequest.add(nickname ? "user_nickname" : "hobby", value);
        getRequest(new CustomHttpListener<Person>(baseContext, true, Person.class) {
            @Override
            public void doWork(Person data, String code) {
                // The stored copy changes only after the server accepts the edit, and it uses the
                // value captured before the request, not whatever the field holds now.
                PreferencesUtils.putString(baseContext, nickname ? "nickname" : "xingqu", value);
                showtoa("修改成功");
                finish();
            }
        }, true);
    }
}
