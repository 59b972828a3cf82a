/*
 * Shows the details of one repair request passed in the intent extra "info". The screen shows its
 * status, title, creation time, content and a grid of its image URLs. Tapping an image opens
 * ImagePagerActivity at that image.
 */
package com.evnorix.shellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.MyView.CustomGridView;
import com.evnorix.model.BaoXiuList;
import com.evnorix.utils.CommonUtil;
import com.photoview.demo.ImagePagerActivity;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

public class BaoXiuInfoActivity extends BaseActivity {
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_bx_title)
    TextView tvBxTitle;
    @Bind(R.id.tv_bx_time)
    TextView tvBxTime;
    @Bind(R.id.tv_bx_content)
    TextView tvBxContent;
    @Bind(R.id.gv_bx_pic)
    CustomGridView gvBxPic;
    /**
     * The serializable record read from the intent. It must be present, or onCreate fails at the
     * status check.
     */
    BaoXiuList.DataBean.Dataean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_xiu_info);
        // Must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);
        changeTitle("报修详情");
        info = (BaoXiuList.DataBean.Dataean) getIntent().getSerializableExtra("info");
        // Status "1" shows "pending acceptance". Any other value, null included, shows "accepted".
        if ("1".equals(info.getStatus())) {
            tvStatus.setText("状态：待受理");
        } else {
            tvStatus.setText("状态：已受理");
        }
        tvBxTitle.setText(info.getTitle());
        tvBxTime.setText(info.getCreate_time());
        tvBxContent.setText(info.getContent());
        gvBxPic.setAdapter(new CommonAdapter<String>(baseContext, R.layout.item_find2_img, info.getSmeta()) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                ImageView img = holder.getView(R.id.img_find2_img);
                CommonUtil.setimg(baseContext, item, R.drawable.moren, img);
                // The row width is split into four square cells. For example, with a 1080 px
                // screen and 50 dp equal to 150 px: (1080 - 150) / 4 = 232 px, and integer
                // division drops any remainder.
                int wid = (App.wid - CommonUtil.dip2px(baseContext, 50)) / 4;
                CommonUtil.setwidhe(img, wid, wid);
            }
        });
        gvBxPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The URL list is copied into a String array for the "image_urls" extra, and the
                // tapped position becomes the starting index.
                String[] strings = new String[info.getSmeta().size()];
                for (int m = 0; m < info.getSmeta().size(); m++) {
                    strings[m] = info.getSmeta().get(m);
                }
                Intent intent = new Intent(baseContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", strings);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });
    }
}
