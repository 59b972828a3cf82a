package com.evnorix.shellhouse;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.adapter.FindAdapter;
import com.evnorix.model.Life_Message;
import com.evnorix.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SearchlistActivity extends BaseActivity {
    @Bind(R.id.et_ss)
    EditText etSs;
    @Bind(R.id.recycle_lisst)
    RecyclerView recycleList;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Page number for the next request. It starts at 1, goes up by one after each non-null
     * response, and returns to 1 for a new search or a pull-to-refresh.
     */
    private int pager = 1;

    FindAdapter adapter;
    /**
     * Results shown by the adapter. Page 1 replaces them; later pages are appended.
     */
    ArrayList<Life_Message.DataBean.ListBean.DataBeans> datas = new ArrayList<>();
    /**
     * Set when a scroll triggers a page load and cleared in the callback, so one scroll burst
     * starts only one request.
     */
    private boolean isLoadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchlist);
        ButterKnife.bind(this);
        etSs.setText(getIntent().getStringExtra("title"));
        // Puts the cursor after the passed-in text so typing continues at the end.
        etSs.setSelection(etSs.getText().toString().length());
        initview();
        // Loads page 1 for the passed-in title; initview has already turned the refresh spinner
        // on.
        getdata(false);
        etSs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean falg = false;
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // num is set here and cleared only in the getdata callback, so a second
                    // submission before the response arrives is ignored.
                    if (num == 0) {
                        // toggle the soft keyboard after a short delay
                        Timer t = new Timer();
                        // The task runs on the Timer's own background thread, which ends once the
                        // task has run. A new Timer is created for each search.
                        t.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                m.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
                                t.cancel();
                            }
                        }, 500);
                        num = 1;
                        // Resets to page 1 so the response replaces the old results instead of
                        // appending to them.
                        pager = 1;
                        swipeRefresh.setRefreshing(true);
                        getdata(false);
                    }
                    falg = true;
                }
                return falg;
            }
        });
    }

    private void initview() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        recycleList.setLayoutManager(linearLayoutManager);
        //设置刷新时动画的颜色，可以设置4个
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        recycleList.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the spinner at once and empties the list before the reload. If the reload
                // returns null, the empty view appears.
                swipeRefresh.setRefreshing(false);
                datas.clear();
                adapter.notifyDataSetChanged();
                pager = 1;
                getdata(false);
            }
        });
        swipeRefresh.setRefreshing(true);
        recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads the next page when scrolling down brings the last visible item within the
                // final two positions. Example: with 10 items, a last visible position of 8
                // satisfies 8 >= 10 - 2.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }

        });

        // The adapter is assigned after the listeners but before any of them can fire, since they
        // need user gestures or a response.
        adapter = new FindAdapter(baseContext, R.layout.item_find, datas);
        recycleList.setAdapter(adapter);

    }

    private int num;

    private void getdata(boolean myagency) {
        // Sends the current text of the box and the current pager, so a page request after the
        // user edits the text uses the new text.
        CommonUtil.getzixun(baseContext, new CommonUtil.LifeCallBack() {
            @Override
            public void doWork(Life_Message result) {
                // A null result leaves the list and pager unchanged. The empty view shows only if
                // nothing has been loaded.
                if (result == null) {
                    swipeRefresh.setRefreshing(false);
                    isLoadingMore = false;
                    if (datas.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                    isLoadingMore = false;
                    if (pager == 1) {
                        datas.clear();
                    }
                    datas.addAll(result.getData().getList().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
                // Cleared on both the null and non-null paths, re-enabling the search action.
                num = 0;
            }
        }, myagency, "1", "", etSs.getText().toString(), pager, "10");
    }


    @OnClick(R.id.tv_quxiao)
    public void onClick() {
        finish();
    }
}
