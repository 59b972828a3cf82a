/*
 * Shows one month's payment records as a list. onCreate selects the current month and loads it,
 * pull-to-refresh reloads it, and the title icon opens a picker that switches the month and
 * reloads. Each load posts the month held in dates, replaces the contents of datas with the
 * returned rows and hands them to a single adapter. onFinally then shows or hides the empty view
 * and stops the spinner.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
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
import com.evnorix.utils.PoPuUtilsBase;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class PayRentListActivity extends BaseActivity {
    @Bind(R.id.img_title_rigth)
    ImageView imgTitleRigth;
    @Bind(R.id.tv_yuefen)
    TextView tvYuefen;
    @Bind(R.id.lisview)
    ListView lisview;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private CommonAdapter adapter;
    /**
     * The one list the adapter is built on; it is refilled in place, never replaced, so the
     * adapter keeps seeing current rows.
     */
    ArrayList<BaoXiuList.DataBean.Dataean> datas=new ArrayList<>();
    private int years;
    private int month;
    /**
     * Month sent as the request's date parameter, in yyyy-MM form; set here on create and by the
     * picker callback.
     */
    String dates="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_rent_list);
        ButterKnife.bind(this);
        changeTitle("支付房租");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        dates=sdf.format(date);
        // The header turns the yyyy-MM text into "yyyy年MM月支付明细" by swapping the dash for 年 and
        // appending the rest.
        tvYuefen.setText(sdf.format(date).replace("-","年")+ "月支付明细");
        imgTitleRigth.setImageResource(R.drawable.ic_bk_02);
        Calendar rightNow = Calendar.getInstance();
        years = rightNow.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), and this value is passed on to the picker
        // as is.
        month = rightNow.get(Calendar.MONTH);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata();
            }
        });
        // Shows the spinner for the first load by hand, because the refresh listener only fires on
        // a user pull; onFinally turns it off.
        swipeRefresh.setRefreshing(true);
        getdata();
    }
    public void  getdata(){
        mRequest = NoHttp.createStringRequest(HttpIp.expenses_list, Const.POST);
        // Asks for page 1 with a page size of 100, and no later page is ever requested.
        mRequest.add("per_page",100);
        mRequest.add("page", 1);
        mRequest.add("date",dates);
        getRequest(new CustomHttpListener<BaoXiuList>(baseContext, true, BaoXiuList.class) {
            @Override
            public void doWork(BaoXiuList data, String code) {
                // Only code "1" changes the list and header; any other reply leaves the previous
                // rows in datas.
                if ("1".equals(data.getCode())) {
                    if (!TextUtils.isEmpty(dates)){
                        tvYuefen.setText(dates.replace("-","年")+ "月支付明细");
                    }
                    // Clearing before adding replaces the rows instead of appending a second copy
                    // on every refresh.
                    datas.clear();
                    datas.addAll(data.getData().getData());
                    setdata();

                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // The empty view follows whatever datas holds now, so after a failed or rejected
                // load it reflects the rows left from the last success.
                if (datas.size()==0){
                    emptyView.setVisibility(View.VISIBLE);
                }else{
                    emptyView.setVisibility(View.GONE);
                }
                swipeRefresh.setRefreshing(false);
            }
        }, false);
    }
    private void setdata() {
        // The adapter is created once around datas; later loads only notify it, since the list
        // object it holds was refilled in place.
        if (adapter==null){
            adapter=new CommonAdapter<BaoXiuList.DataBean.Dataean>(baseContext,R.layout.item_payrent,datas) {
                @Override
                protected void convert(ViewHolder viewHolder, BaoXiuList.DataBean.Dataean item, int position) {
                    TextView sta= viewHolder.getView(R.id.tv_status);
                    viewHolder.setText(R.id.tv_time,item.getStart_date()+"至"+item.getEnd_date());
                    viewHolder.setText(R.id.tv_beizhu,"备注：" +item.getRemark());
                    viewHolder.setText(R.id.tv_status,item.getStatus());
                    // A status of exactly "已支付" is drawn red; any other status, including null,
                    // uses the grey colour.
                    if ("已支付".equals(item.getStatus())){
                        sta.setTextColor(getResources().getColor(R.color.red));
                    }else{
                        sta.setTextColor(getResources().getColor(R.color.txthui));
                    }
                    viewHolder.setText(R.id.tv_money,"¥"+item.getPrice()+"元");
                    TextView fenlei= viewHolder.getView(R.id.tv_name);
                    // Maps the type codes "1" to "5" to their labels; other codes leave the
                    // label's text unchanged.
                    switch (item.getExpenses_type()){
                        case "1"://房租
                            fenlei.setText("房租");
                            break;
                        case "2"://押金
                            fenlei.setText("押金");
                            break;
                        case "3"://水费
                            fenlei.setText("水费");
                            break;
                        case "4"://电费
                            fenlei.setText("电费");
                            break;
                        case "5"://管理费
                            fenlei.setText("管理费");
                            break;
                    }

                }
            };
            lisview.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }
    //选择日期
    @OnClick(R.id.img_title_rigth)
    public void onClick() {
        PoPuUtilsBase.showbrithpopu(baseContext, new PoPuUtilsBase.NewBriCallBack() {
            @Override
            public void doWork(String time, int year, int mon, int day) {
                // The picked time becomes the next request's date and header month. year and mon
                // are kept so the picker reopens at the last choice.
                dates=time;
                years = year;
                month = mon;
                 getdata();
            }
        }, 2, years, month, 0);
    }
}
