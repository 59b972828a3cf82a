/*
 * Lists the user's bills and pays for a chosen set of them. getdata loads the first page into
 * baoXiuList and a fresh adapter; each row toggles its own check, and the select-all box sets
 * every check at once. After any change, jisuan rebuilds the total in aDouble, the comma-joined
 * ids in buffer and the select-all state. The pay button passes the total and ids to
 * PayOnlineActivity. A successful payment there sets FaBuActivity.FABU, which onRestart uses to
 * reload once.
 */
package com.evnorix.shellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.BaoXiuList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * 账单支付
 */
public class PayRentActivity extends BaseActivity {


    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.cb_quanxuan)
    CheckBox cbQuanxuan;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Null until the first load with code "1". The click paths check it because jisuan and the
     * adapter need it.
     */
    BaoXiuList baoXiuList;
    StringBuffer buffer = new StringBuffer("");
    CommonAdapter adapter;
    /**
     * Null until jisuan first runs. It is read only once buffer is non-empty, which also needs
     * jisuan.
     */
    Double aDouble;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_rent);
        ButterKnife.bind(this);
        changeTitle("支付房租");
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata();

            }
        });
        // Shows the spinner for the first load; onFinally turns it off.
        swipeRefresh.setRefreshing(true);
        getdata();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is reset before reloading, so only one restart after a payment triggers a
        // refresh.
        if (FaBuActivity.FABU == 1) {
            FaBuActivity.FABU = 0;
            getdata();
        }
    }

    @OnClick({R.id.tv_zhifu, R.id.more, R.id.cb_quanxuan})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:
                StartActivity(PayRentListActivity.class);

                break;
            case R.id.cb_quanxuan:
                if (baoXiuList != null) {
                    // The box has already toggled when its click arrives, so isChecked gives the
                    // new state to copy onto every bill.
                    if (cbQuanxuan.isChecked()) {
                        for (int i = 0; i < baoXiuList.getData().getData().size(); i++) {
                            baoXiuList.getData().getData().get(i).setCheck(1);
                        }
                    } else {
                        for (int i = 0; i < baoXiuList.getData().getData().size(); i++) {
                            baoXiuList.getData().getData().get(i).setCheck(0);
                        }
                    }
                    // jisuan then recomputes the box itself. With an empty list it unchecks the
                    // box, because the all-checked case needs at least one bill.
                    jisuan();

                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.tv_zhifu:
                // Recomputed here so the extras match the current checks. Before a bill list has
                // loaded, the buffer stays empty.
                if (baoXiuList != null) {
                    jisuan();
                }
                if (TextUtils.isEmpty(buffer.toString())) {
                    showtoa("请选择");
                } else {

                    startActivity(new Intent(baseContext, PayOnlineActivity.class).putExtra("price", aDouble).putExtra("id", buffer.toString()));

                }
                break;

        }
    }

    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.expenses_list, Const.POST);
        // Only one page of at most 50 bills is requested, so bills beyond that are not listed.
        mRequest.add("per_page", 50);
        mRequest.add("page", 1);

        getRequest(new CustomHttpListener<BaoXiuList>(baseContext, true, BaoXiuList.class) {
            @Override
            public void doWork(final BaoXiuList req, String code) {
                // Any other code keeps the previous list and adapter as they were.
                if ("1".equals(req.getCode())) {
                    baoXiuList = req;
                    // A new adapter is built for each load from the response's own check values,
                    // so selections made before a refresh are not carried over.
                    cbQuanxuan.setChecked(false);
                    adapter = new CommonAdapter<BaoXiuList.DataBean.Dataean>(baseContext, R.layout.item_payrent, req.getData().getData()) {

                        @Override
                        protected void convert(ViewHolder viewHolder, final BaoXiuList.DataBean.Dataean item, int position) {
                            ImageView img = viewHolder.getView(R.id.img_xz);
                            viewHolder.setText(R.id.tv_time, item.getStart_date() + "至" + item.getEnd_date());
                            viewHolder.setText(R.id.tv_beizhu, "备注：" + item.getRemark());
                            viewHolder.setText(R.id.tv_status, item.getStatus());
                            viewHolder.setText(R.id.tv_money, "¥" + item.getPrice() + "元");
                            TextView fenlei = viewHolder.getView(R.id.tv_name);
                            // Rows are reused, so the image and click listener are reset on every
                            // bind to match the item at this position.
                            if (item.getCheck() == 0) {
                                img.setImageResource(R.drawable.ic_action_bk_048);
                            } else {
                                img.setImageResource(R.drawable.ic_action_bk_049);

                            }
                            img.setVisibility(View.VISIBLE);
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (item.getCheck() == 0) {
                                        item.setCheck(1);
                                        jisuan();

                                    } else {
                                        // Unchecking one bill clears select-all at once, and
                                        // jisuan reaches the same state.
                                        cbQuanxuan.setChecked(false);
                                        item.setCheck(0);
                                        jisuan();

                                    }
                                    notifyDataSetChanged();
                                }
                            });
                            // Types other than "1" to "5" leave the label's text unchanged.
                            switch (item.getExpenses_type()) {
                                case "1":
                                    fenlei.setText("房租");
                                    break;
                                case "2":
                                    fenlei.setText("押金");
                                    break;
                                case "3":
                                    fenlei.setText("水费");
                                    break;
                                case "4":
                                    fenlei.setText("电费");
                                    break;
                                case "5":
                                    fenlei.setText("管理费");
                                    break;
                            }
                        }
                    };
                    listview.setAdapter(adapter);
                    // Runs after the adapter is set so the total, ids and select-all match the
                    // checks that came with the data.
                    jisuan();
                }

            }

            @Override
            public void onFinally(JSONObject response, String code, boolean isNetSucceed) {
                super.onFinally(response, code, isNetSucceed);
                // The empty view follows the held list rather than this response: it shows when
                // nothing has loaded or the list has no items.
                if (baoXiuList == null || baoXiuList.getData().getData().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                swipeRefresh.setRefreshing(false);

            }
        }, false);
    }

    /**
     * Sums the checked bills in decimal and joins their ids. For example, ids 3 and 7 priced "100"
     * and "50.5" give buffer "3,7", aDouble 150.5 and the label "支付：150.5元".
     */
    private void jisuan() {
        // num counts the checked bills to decide the select-all box. Callers must have a non-null
        // baoXiuList.
        int num = 0;
        aDouble = 0.000;
        buffer = new StringBuffer("");
        for (int i = 0; i < baoXiuList.getData().getData().size(); i++) {
            if (baoXiuList.getData().getData().get(i).getCheck() == 1) {
                num = num + 1;
                // BigDecimal.valueOf goes through the double's shortest string, so sums stay
                // decimal: 0.1 plus "0.2" gives 0.3, not 0.30000000000000004.
                aDouble = BigDecimal.valueOf(aDouble).add(new BigDecimal(baoXiuList.getData().getData().get(i).getPrice())).doubleValue();
                buffer.append(baoXiuList.getData().getData().get(i).getId());
                buffer.append(",");
            }
        }
        // Select-all is checked only when every bill is checked and there is at least one.
        if (num == baoXiuList.getData().getData().size() && num != 0) {
            cbQuanxuan.setChecked(true);
        } else {
            cbQuanxuan.setChecked(false);
        }
        if (!TextUtils.isEmpty(buffer.toString())) {
            // Drops the trailing comma. When nothing is checked, buffer stays empty, and the pay
            // button shows the 请选择 toast.
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        cbQuanxuan.setText("支付：" + aDouble + "元");
    }

}
