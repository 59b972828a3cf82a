/*
 * Password reset screen: the user enters a phone number, requests an SMS code, types the new
 * password twice and submits. The activity itself receives text changes from all four fields, and
 * onTextChanged makes the submit button clickable only while all four hold non-blank text.
 * Requesting a code starts a 60-second countdown on tvYzm once the SMS call reports back.
 * Submitting checks that the two passwords match and have at least six characters, then posts
 * phone, password and code to the forget-password endpoint, shows the server's msg, and closes the
 * screen on code "1".
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.Person;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PoPuUtilsBase;
import com.evnorix.utils.TimeCount;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 忘记密码
 */
public class WangJipsdActivity extends BaseActivity {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_yzm)
    EditText etYzm;
    @Bind(R.id.tv_yzm)
    TextView tvYzm;
    @Bind(R.id.et_mima)
    EditText etMima;
    @Bind(R.id.img_eye)
    ToggleButton imgEye;
    @Bind(R.id.et_ermima)
    EditText etErmima;
    @Bind(R.id.img_eye2)
    ToggleButton imgEye2;
    @Bind(R.id.bt_mima)
    Button btMima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wang_jipsd);
        ButterKnife.bind(this);
        // Passing this works because the activity acts as the text watcher; onTextChanged below
        // handles changes in every field.
        etPhone.addTextChangedListener(this);
        etMima.addTextChangedListener(this);
        etYzm.addTextChangedListener(this);
        etErmima.addTextChangedListener(this);
        // Must come after ButterKnife.bind, because setting a click listener makes a view
        // clickable again; it starts unclickable because every field is empty.
        btMima.setClickable(false);
        changeTitle("忘记密码");
        imgEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text, and unchecked masks it again.
                if (isChecked) {
                    etMima.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etMima.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        imgEye2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etErmima.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etErmima.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

    }

    @Override
    @OnClick({R.id.tv_yzm, R.id.bt_mima})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yzm:
                // Only the length is checked, so any input of 11 or more characters passes; a
                // 10-character entry shows the error toast.
                if (etPhone.getText().toString().length() < 11) {
                    showtoa("手机号输入有误");
                } else {
                    // The countdown starts only when the callback's doWork runs, not when the
                    // button is tapped.
                    CommonUtil.getSms(baseContext, 3, etPhone.getText().toString(), new PoPuUtilsBase.BriCallBack() {
                        @Override
                        public void doWork(String timse) {
                            // 60000 ms in total with 1000 ms ticks on tvYzm, which gives 60
                            // one-second steps; each successful request creates a new TimeCount.
                            TimeCount time = new TimeCount(60000, 1000, tvYzm, baseContext, 0);
                            time.start();
                        }
                    });
                }
                break;
            case R.id.bt_mima:
                // Matching is checked before length, so "12345" typed twice passes the match check
                // and then fails the six-character check.
                if (!etErmima.getText().toString().equals(etMima.getText().toString())) {
                    showtoa("请保持新密码和确认密码一致");
                } else if (etMima.getText().toString().length() < 6) {
                    showtoa("密码格式有误");
                } else {
                    mRequest = NoHttp.createStringRequest(HttpIp.forget_pass, Const.POST);
                    mRequest.add("user_tel", etPhone.getText().toString());
                    mRequest.add("user_pass", etMima.getText().toString());
                    mRequest.add("verify_code", etYzm.getText().toString());
                    // The typed doWork is left empty; the result is handled in onFinally, which
                    // sees the raw JSON.
                    getRequest(new CustomHttpListener<Person>(baseContext, true, Person.class) {
                        @Override
                        public void doWork(Person person, String code) {
                        }
                        @Override
                        public void onFinally(JSONObject jsonObject, String code, boolean isNetSucceed) {
                            super.onFinally(jsonObject, code, isNetSucceed);
                            // When jsonObject is null, nothing is shown here; if msg or code is
                            // absent, getString throws, and the exception is only printed, so the
                            // screen stays open.
                            if (jsonObject != null) {
                                try {
                                    showtoa(jsonObject.getString("msg"));
                                    // Only a code of "1" closes the screen; any other code leaves
                                    // the form open after showing the message.
                                    if ("1".equals(jsonObject.getString("code"))) {
                                        finish();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, true);
                }
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // trim() makes whitespace-only input count as empty, so "   " in any field keeps the
        // button grey and unclickable.
        if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && !TextUtils.isEmpty(etMima.getText().toString().trim())
                && !TextUtils.isEmpty(etYzm.getText().toString().trim()) && !TextUtils.isEmpty(etErmima.getText().toString().trim())) {
            btMima.setBackgroundResource(R.drawable.mainzhu);
            btMima.setClickable(true);
        } else {
            btMima.setBackgroundResource(R.drawable.huilogin);
            btMima.setClickable(false);
        }
    }
}
