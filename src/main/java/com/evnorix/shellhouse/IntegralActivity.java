/*
 * Shows a paged list of records from the HttpIp.myScoreLIst request under a header that holds the
 * stored "jifen" preference value. onCreate binds the views, builds the header and list, then
 * fetches page 1. getdata posts the current pager, appends each reply with code "1" to datas and
 * advances pager. onFinally stops the refresh indicator and shows the empty view when datas is
 * empty. Pull-to-refresh clears datas and sets pager back to 1 before fetching again.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.HuoDong;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimAdapterEx;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.json.JSONObject;

public class IntegralActivity extends BaseActivity {
    @Bind(R.id.recycle_lisst)
    RecyclerView recycleLisst;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Accumulates every row fetched since the last reset. This code reads only its size, to decide
     * whether the empty view shows.
     */
    ArrayList<HuoDong.DataBean.DataBeans> datas = new ArrayList<>();
    private boolean isLoadingMore = false;
    /**
     * Next page to request. It starts at 1 and goes up by one after each reply whose code is "1".
     */
    private int pager = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        initview();
        getdata();
    }

    private void initview() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the indicator at once instead of waiting for the reply, and onFinally
                // hides it again.
                swipeRefresh.setRefreshing(false);
                datas.clear();
                pager = 1;
                getdata();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        recycleLisst.setLayoutManager(linearLayoutManager);
        View infoView = View.inflate(IntegralActivity.this, R.layout.info_topintegral, null);
        TextView tvJifen = (TextView) infoView.findViewById(R.id.tv_jifen);
        // The header text is read from the "jifen" preference only once, here, so refreshing the
        // list does not update it.
        tvJifen.setText(PreferencesUtils.getString(baseContext, "jifen"));
        mAdapterex = SlimAdapter.create(SlimAdapterEx.class).addHeader(infoView)
                .register(R.layout.item_jifen, new SlimInjector<HuoDong.DataBean.DataBeans>() {
                    @Override
                    public void onInject(HuoDong.DataBean.DataBeans data, final IViewInjector injector) {
                        // Each row shows time, type and score with the literal suffix 积分 appended,
                        // so a score of 20 displays as "20积分".
                        injector.text(R.id.tv_jifen_time, data.getCreate_time())
                                .text(R.id.tv_jifen_name, data.getType())
                                .text(R.id.tv_jifen_jifen, data.getScore() + "积分");
                    }
                }).attachTo(recycleLisst);
    }


    @OnClick(R.id.img_title_back)
    public void onClick() {
        this.finish();
    }

    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.myScoreLIst, Const.POST);
        mRequest.add("type", "2");
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<HuoDong>(baseContext, true, HuoDong.class) {
            @Override
            public void doWork(HuoDong data, String code) {
                if ("1".equals(data.getCode())) {
                    // A first page replaces whatever datas held, and later pages append to it.
                    if (pager == 1) {
                        datas.clear();
                    }
                    datas.addAll(data.getData().getData());
                    // The adapter is handed only the items of this reply, not the accumulated
                    // datas.
                    mAdapterex.updateData(data.getData().getData()).notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;
                // Decided from datas after each reply, so a first page with no rows shows the
                // empty view.
                if (datas.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        },false);
    }

}
