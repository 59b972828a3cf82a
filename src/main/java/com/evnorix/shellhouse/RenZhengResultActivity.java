/*
 * Shows the outcome of real-name verification from values saved in preferences, without a request
 * of its own. onCreate picks the passed or failed view from the shiming value, and the retry
 * button opens ShiMingRenZhengActivity and closes this screen.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.utils.PreferencesUtils;

public class RenZhengResultActivity extends BaseActivity {

    @Bind(R.id.img_pic)
    ImageView imgPic;
    @Bind(R.id.tv_jieguo)
    TextView tvJieguo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.ll_ok)
    LinearLayout llOk;
    @Bind(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @Bind(R.id.ll_shibai)
    LinearLayout llShibai;
    @Bind(R.id.bt_rz)
    Button btRz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_zheng_result);
        ButterKnife.bind(this);
        changeTitle("实名认证");


        // Only the stored value 2 counts as passed; any other value, null included, shows the
        // failure view with the saved cause and the retry button.
        if ("2".equals(PreferencesUtils.getString(baseContext, "shiming"))) {
            tvJieguo.setText("已通过");
            llOk.setVisibility(View.VISIBLE);
            tvCode.setText(PreferencesUtils.getString(baseContext, "code"));
            tvName.setText(PreferencesUtils.getString(baseContext, "name"));
        } else {
            tvJieguo.setText("未通过");
            tvJieguo.setTextColor(getResources().getColor(R.color.main));
            imgPic.setImageResource(R.drawable.ic_action_bk_099);
            llShibai.setVisibility(View.VISIBLE);
            tvYuanyin.setText("失败原因：" + PreferencesUtils.getString(baseContext, "cause"));
            btRz.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.bt_rz)
    public void onClick() {
        // finish removes this result screen, so going back from the form does not return to it.
        StartActivity(ShiMingRenZhengActivity.class);
        finish();
    }
}
