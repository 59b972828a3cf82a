/*
 * Implements a search screen with three parts: a history list, a set of hot-search tags loaded
 * from the server, and a text box. Submitting text, tapping a history row or tapping a tag each
 * opens SearchlistActivity with the chosen text as the "title" extra. The history lives in the
 * data list, which backs the adapter. It is saved as JSON under the preference key "ss" after
 * every change and read back in init. The num flag lets only one submission through per visit, and
 * onResume resets it.
 */
package com.evnorix.shellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnorix.MyView.XCFlowLayout;
import com.evnorix.model.BiaoQian;
import com.evnorix.model.Search;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    @Bind(R.id.tv_delete)
    TextView tv_delete;
    @Bind(R.id.et_ss)
    EditText etSs;
    @Bind(R.id.layout)
    XCFlowLayout layout;
    @Bind(R.id.list)
    ListView list;
    /**
     * Search history, newest first. It is shared by the adapter, the row delete icons and the
     * clear-all button.
     */
    ArrayList<Search> data = new ArrayList<Search>();

    private CommonAdapter adapter;

    /**
     * Search gate: 0 accepts a submission, 1 ignores further ones until onResume runs again.
     */
    private int num;

    @Override
    protected void onResume(){
        super.onResume();
        num=0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Starts the hot-tag request before init has built the adapter. The response only touches
        // the flow layout, so the order does not matter to it.
        getdata();
        etSs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Triggers on the IME send action or an Enter key. The event is null for pure IME
                // actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (num == 0) {
                        num = 1;
                        Search s = new Search();
                        s.setName(etSs.getText().toString());
                        // New text goes to the front only if no entry has the same name. Example:
                        // history [a, b] with input "b" stays [a, b]; with input "c" it becomes
                        // [c, a, b]. An existing entry is not moved to the top.
                        if (data.size() != 0) {
                            boolean ifcz = false;
                            for (int k = 0; k < data.size(); k++) {
                                if ((data.get(k).getName()).equals(etSs.getText().toString())) {
                                    ifcz = true;
                                    break;
                                } else {
                                    ifcz = false;
                                }
                            }
                            if (!ifcz) {
                                data.add(0, s);
                            }
                        }else{
                            data.add(0, s);
                        }
                        adapter.notifyDataSetChanged();
                        tv_delete.setVisibility(View.VISIBLE);

                        // The whole list is rewritten to preferences each time, not just the new
                        // entry.
                        String ss= CommonUtil.getJson(data);
                        PreferencesUtils.putString(SearchActivity.this, "ss", ss);

                        Intent intent = new Intent(baseContext,
                                SearchlistActivity.class);
                        intent.putExtra("title", etSs.getText().toString());
                        startActivity(intent);
                    }
                    // The key is consumed even when num blocks the search, so the IME gets no
                    // default handling.
                    return true;
                }
                return false;
            }
        });

        init();
    }

    private void init() {
        // Each row shows a history name with a delete icon that removes that row and saves the
        // shortened list.
        adapter = new CommonAdapter<Search>(baseContext, R.layout.item_gxbiaoqian, data) {
            @Override
            protected void convert(ViewHolder viewHolder, final Search item, final int position) {

                viewHolder.setText(R.id.tv_xgbq, item.getName());
                ImageView imageView = viewHolder.getView(R.id.img_del);
                imageView.setImageResource(R.drawable.ic_action_bk_020);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the one captured when this row was bound;
                        // notifyDataSetChanged rebinds the rows so later clicks use fresh indices.
                        data.remove(position);
                        notifyDataSetChanged();

                            String ss= CommonUtil.getJson(data);
                            PreferencesUtils.putString(SearchActivity.this, "ss", ss);
                    }
                });

            }
        };
        list.setAdapter(adapter);

        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "ss"))) {
            // The saved string is read as an object whose "list" array holds entries with "name"
            // and integer "type".
            JSONArray ja=  JSONObject.parseObject(PreferencesUtils.getString(this, "ss")).getJSONArray("list");
            for (int i=0;i<ja.size();i++){
                JSONObject jsonObject= ja.getJSONObject(i);
                // Null array elements are skipped rather than added as empty entries.
                if (jsonObject != null) {
                    Search s = new Search();
                    s.setName(jsonObject.getString("name"));
                    s.setType( jsonObject.getInteger("type"));
                    data.add(s);
                }
            }
            adapter.notifyDataSetChanged();
        }

        // Clear-all is shown only while there is history to clear.
        if (data.size() == 0) {
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.VISIBLE);
        }


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(baseContext,
                        SearchlistActivity.class);
                // Row position indexes data directly, since the adapter was built over the same
                // list.
                intent.putExtra("title", data.get(position).getName());
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.tv_quxiao, R.id.tv_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quxiao:
                finish();
                break;
            // Clears the history and saves the empty list, so the next init restores nothing.
            case R.id.tv_delete:
                data.clear();
                adapter.notifyDataSetChanged();
                String ss= CommonUtil.getJson(data);
                PreferencesUtils.putString(SearchActivity.this, "ss", ss);
                tv_delete.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    public void getdata() {

        // POSTs to the hot-search endpoint; the listener receives the response parsed as BiaoQian.
        mRequest = NoHttp.createStringRequest(HttpIp.hot_search, Const.POST);
        getRequest(new CustomHttpListener<BiaoQian>(baseContext, true, BiaoQian.class) {

            @Override
            public void doWork(final BiaoQian data, String code) {
                // Here data is the response, shadowing the history field. Tags are added only when
                // its code is "1"; otherwise the flow layout stays empty.
                if ("1".equals(data.getCode())) {
                    // One params object, with 10px margins on every side, is shared by all tag
                    // views.
                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // 设置间距
                    lp.leftMargin = 10;
                    lp.rightMargin = 10;
                    lp.topMargin = 10;
                    lp.bottomMargin = 10;
                    for (int i = 0; i < data.getData().getList().size(); i++) {
                        // A final copy of the index is captured so the click listener can look up
                        // its own label later.
                        final int iposition=i;

                        TextView view = new TextView(baseContext);
                        view.setText("  " + data.getData().getList().get(i).getLabel_name() + "  ");
                        view.setTextColor(getResources().getColor(R.color.txthui2));
                        view.setPadding(10, 7, 10, 7);
                        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_bg));
                        layout.addView(view, lp);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(baseContext,
                                        SearchlistActivity.class);
                                intent.putExtra("title", data.getData().getList().get(iposition).getLabel_name());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        }, false);
    }


}
