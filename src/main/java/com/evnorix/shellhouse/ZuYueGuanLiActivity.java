/*
 * Shows the current user's lease. onCreate inflates the layout, binds the seven TextViews, sets
 * the title and calls getdata. getdata posts to HttpIp.my_contract and, when the reply's code is
 * "1", copies seven fields of the reply's data object into those views.
 */
package com.evnorix.shellhouse;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.model.Comment;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

public class ZuYueGuanLiActivity extends BaseActivity {
    @Bind(R.id.tv_htbh)
    TextView tv_bianhao;
    @Bind(R.id.tv_htrq)
    TextView tv_riqi;
    @Bind(R.id.tv_htjine)
    TextView tv_zongzujin;
    @Bind(R.id.tv_zijin)
    TextView tvZijin;
    @Bind(R.id.tv_yajin)
    TextView tvYajin;
    @Bind(R.id.tv_dizhi)
    TextView tvDizhi;
    @Bind(R.id.tv_zuzhuren)
    TextView tvZuzhuren;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_yue_guan_li);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // content, and must come before getdata, whose callback writes to these fields.
        ButterKnife.bind(this);
        changeTitle("租约管理");
        getdata();
    }
    public void getdata(){
        mRequest = NoHttp.createStringRequest(HttpIp.my_contract, Const.POST);
        CustomHttpListener<Comment> mlistener=new CustomHttpListener<Comment>(baseContext,true, Comment.class)
        {
            @Override
            public void doWork(Comment data, String code) {
                // Calling equals on the literal means a null code does not throw a
                // NullPointerException; any code other than "1" leaves the views as the layout
                // defines them.
                if ("1".equals(data.getCode())){     //判断是否有租约

                    tv_bianhao.setText(data.getData().getOrder_contract()); //合同编号
                    tv_riqi.setText(data.getData().getTime());//时间
                    tv_zongzujin.setText(data.getData().getMonth());//几月
                    tvZijin.setText(data.getData().getRent_price());//租金
                    tvYajin.setText(data.getData().getDeposit());//押金
                    tvDizhi.setText(data.getData().getRent_address());//物业地址
                    tvZuzhuren.setText(data.getData().getUser());//租客
                }
            }
        };
        getRequest(mlistener,true);
    }
}
