/*
 * Confirms a payment: shows the amount from the 'qian' extra between ¥ and 元, and its 完成 button
 * closes the screen.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 支付成功: shows the paid amount from the "qian" extra; 完成 closes the screen.
 */
public class PayOkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ok);
        changeTitle("支付成功");
        ((TextView) findViewById(R.id.tv_qian)).setText("支付金额：¥" + getIntent().getStringExtra("qian") + "元");
        // Closing sets no result, so the launching screen gets nothing back from this one.
        findViewById(R.id.bt_wancheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
