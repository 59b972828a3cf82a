/*
 * Lists the user's labels from the profile cached in fragment4.persons and offers an edit mode in
 * which delete icons remove rows locally. Leaving edit mode sends the remaining label ids to
 * HttpIp.edit_user, then reloads the profile from HttpIp.info and replaces the cache. The field
 * type is shared between onClick and the adapter's convert, and the title's right text doubles as
 * the mode state. When the activity comes back after being stopped, such as after
 * AddBiaoQianActivity, onRestart reloads the profile.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.fragment.fragment4;
import com.evnorix.model.BiaoQian;
import com.evnorix.model.Person;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.nohttp.CustomHttpListenermoney;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class GeXingBiaoQianActivity extends BaseActivity {
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.bt_add)
    Button btAdd;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    CommonAdapter adapter;
    /**
     * 0 hides the delete icons and 1 shows them; the adapter reads this field on each rebind.
     */
    int type;
    /**
     * The adapter's backing list, which holds the local, unsaved edits.
     */
    ArrayList<Person.DataBean.Gxb>dat=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge_xing_biao_qian);
        ButterKnife.bind(this);
        changeTitle("个性标签");
        // fragment4.persons must already be loaded before this activity starts.
        if(fragment4.persons.getData().getLabel_string().size()!=0){
            tvTitleRight.setText("编辑");
        }else {
            tv_nodata.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }

        dat.addAll(fragment4.persons.getData().getLabel_string());

        adapter=new CommonAdapter<Person.DataBean.Gxb>(baseContext, R.layout.item_gxbiaoqian,dat) {
            @Override
            protected void convert(ViewHolder viewHolder, Person.DataBean.Gxb item, int position) {
                final ImageView img=viewHolder.getView(R.id.img_del);
                viewHolder.setText(R.id.tv_xgbq,item.getLabel_name());
                if(type==0){
                    img.setVisibility(View.GONE);
                }else {
                    img.setVisibility(View.VISIBLE);
                }
                // The position is captured at bind time; notifyDataSetChanged rebinds every row,
                // so the captured indexes stay current after a removal.
                final int i=position;
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dat.remove(i);
                        notifyDataSetChanged();
                    }
                });
            }
        };
      listview.setAdapter(adapter);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    getdata();
    }
public void getdata(){
    mRequest=NoHttp.createStringRequest(HttpIp.info, Const.POST);
    getRequest(new CustomHttpListenermoney<Person>(baseContext,true,Person.class) {
        @Override
        public void doWork(Person data, String code) {
            // On success this replaces both the shared cache and the local list, which discards
            // any unsaved removals.
            if("1".equals(data.getCode())){
                fragment4.persons=data;
                dat.clear();
                dat.addAll(data.getData().getLabel_string());
                adapter.notifyDataSetChanged();
                // "编辑" is set only when labels exist; onClick relies on this text to decide the
                // mode.
                if(fragment4.persons.getData().getLabel_string().size()!=0){
                    tvTitleRight.setText("编辑");
                    tv_nodata.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }else {
                    tvTitleRight.setText("");
                    tv_nodata.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }

            }


        }
    },false);

}

    @Override
    @OnClick({R.id.bt_add,R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.tv_title_right:
                // Any other text takes the else branch and saves, including "完成" and the empty
                // text set when there are no labels.
                if("编辑".equals(tvTitleRight.getText().toString())){
                    tvTitleRight.setText("完成");
                    btAdd.setVisibility(View.GONE);
                    type=1;
                    adapter.notifyDataSetChanged();
                }else {
                    tvTitleRight.setText("编辑");
                    btAdd.setVisibility(View.VISIBLE);
                    type=0;
                    adapter.notifyDataSetChanged();
                    setbiaoqian();
                }

                break;
            case  R.id.bt_add:
                   StartActivity(AddBiaoQianActivity.class);
              break;
        }
    }

    private void setbiaoqian() {
        // Joins the ids with commas, so ids 3, 7 and 9 become "3,7,9".
        StringBuffer buffer=new StringBuffer("");
        for(int i=0;i<dat.size();i++){
            buffer.append(dat.get(i).getId());
            if(i!=dat.size()-1){
                buffer.append(",");
            }
        }
        mRequest=NoHttp.createStringRequest(HttpIp.edit_user, Const.POST);
        // An empty list sends "delete" in place of an empty string.
        if(TextUtils.isEmpty(buffer.toString())){
            mRequest.add("label_string","delete");
        }else {
            mRequest.add("label_string",buffer.toString());
        }
        getRequest(new CustomHttpListener<BiaoQian>(GeXingBiaoQianActivity.this,true,BiaoQian.class) {

            @Override
            public void doWork(BiaoQian data, String code) {


            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // The reload runs only when a reply body exists. If "msg" is missing, getString
                // throws, the exception is caught and the reload is skipped.
                if(obj!=null){
                    try {
                        showtoa(obj.getString("msg"));
                        getdata();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        },true);
    }

}
