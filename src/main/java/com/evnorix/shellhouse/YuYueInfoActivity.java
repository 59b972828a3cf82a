/*
 * Shows the details of one house: a photo carousel, text fields, label tags, a map preview and a
 * grid of amenities. onCreate binds the views, then starts a POST request keyed by the "id" intent
 * extra. The reply is kept in houseInfo, and the views are filled only when its code is "1". The
 * click handlers and onSliderClick read houseInfo, so they either do nothing or fail while it is
 * still null. Scrolling fades in a header background, and a static field exposes the current
 * instance until it is destroyed.
 */
package com.evnorix.shellhouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.MyView.TranslucentScrollView;
import com.evnorix.model.HouseInfo;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PreferencesUtils;
import com.photoview.demo.ImagePagerActivity;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

/**
 * Acts as both the carousel's click listener and the scroll view's scroll listener, so both
 * callbacks land in this instance.
 */
public class YuYueInfoActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener, TranslucentScrollView.OnScrollChangedListener {

    @Bind(R.id.slider_shouye_lunbo)
    SliderLayout sliderShouyeLunbo;
    @Bind(R.id.tv_qianyue)
    TextView tv_qianyue;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_bq)
    LinearLayout llBq;
    @Bind(R.id.tv_zujin)
    TextView tvZujin;
    @Bind(R.id.tv_huxing)
    TextView tvHuxing;
    @Bind(R.id.tv_mianji)
    TextView tvMianji;
    @Bind(R.id.tv_louceng)
    TextView tvLouceng;
    @Bind(R.id.tv_chaoxiang)
    TextView tvChaoxiang;
    @Bind(R.id.tv_bianhao)
    TextView tvBianhao;
    @Bind(R.id.tv_gengxintime)
    TextView tvGengxintime;
    @Bind(R.id.tv_xiaoquname)
    TextView tvXiaoquname;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.img_dtu)
    ImageView imgDtu;
    @Bind(R.id.tv_peitao)
    TextView tvPeitao;
    @Bind(R.id.sc_c)
    TranslucentScrollView scrollview;
    @Bind(R.id.viewbg)
    View viewbg;
    @Bind(R.id.gv_pt)
    CustomGridView gv_pt;
    /**
     * Static reference to the most recently created instance, kept until it is destroyed.
     */
    public static Activity yuyueinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue_info);
        ButterKnife.bind(this);
        // The header background starts fully transparent; onScrollChanged raises its alpha as the
        // content scrolls.
        viewbg.setAlpha(0);
        yuyueinfo = this;
        initview();
        getdata();
    }

    private void initview() {
        scrollview.setOnScrollChangedListener(this);
        // Clears any tag views already in the container, so the labels added in doWork are the
        // only ones shown.
        llBq.removeAllViews();
        // The signing button is hidden when the stored "id" preference is non-empty and not "0";
        // otherwise it stays visible.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(baseContext, "id")) && !"0".equals(PreferencesUtils.getString(baseContext, "id"))) {
            tv_qianyue.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.img_fyback, R.id.tv_qianyue, R.id.tv_add, R.id.img_dtu})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_fyback:
                finish();
                break;
            case R.id.tv_qianyue://在线签约
                // houseInfo is null until a successful reply, so a tap before then does nothing.
                if (houseInfo == null) {
                    break;
                }
                // The signing screen is given the "yyid" extra, not the "id" used to load this
                // house, plus the contract fields of the loaded data.
                startActivity(new Intent(baseContext, ZaiXianQianYueActivity.class).putExtra("id", getIntent().getStringExtra("yyid")).putExtra("qizu", houseInfo.getData().getContract().getStart_date()).putExtra("jieshu", houseInfo.getData().getContract().getEnd_date()).putExtra("zujin", houseInfo.getData().getContract().getRent_mouth_num()).putExtra("yajin", houseInfo.getData().getContract().getRent_price()).putExtra("paymen", houseInfo.getData().getContract().getPayment_name()).putExtra("add", houseInfo.getData().getContract().getRent_address()).putExtra("heji", houseInfo.getData().getContract().getTotal_amount()));
                break;
            case R.id.tv_add://查看地图
            case R.id.img_dtu:
                // A null houseInfo or an unparsable coordinate throws inside this try, which leads
                // to the toast instead of opening the map.
                try {
                    startActivity(new Intent(baseContext, MapActivity.class).putExtra("lat", Double.parseDouble(houseInfo.getData().getFloor().getLat())).
                            putExtra("lng", Double.parseDouble(houseInfo.getData().getFloor().getLng())).putExtra("add", houseInfo.getData().getFloor().getFloor_name()));
                } catch (Exception e) {
                    showtoa("经纬度有误");
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
        // Alpha is scroll offset over one third of the screen height, e.g. on a 1920-pixel screen
        // t = 320 gives 320 / 640 = 0.5, and full opacity comes at t = 640.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float hei = dm.heightPixels;
        float al = t / (hei / 3f);
        viewbg.setAlpha(al);
    }

    /**
     * Set only in doWork when the code is "1"; onClick and onSliderClick check it or depend on it.
     */
    HouseInfo houseInfo;

    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.Houseinfo, Const.POST);
        // The house to show comes from the "id" extra of the launching intent; the request goes
        // through getRequest with loading shown.
        mRequest.add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<HouseInfo>(baseContext, true, HouseInfo.class) {
            @Override
            public void doWork(HouseInfo data, String code) {
                if ("1".equals(data.getCode())) {
                    houseInfo = data;
                    tvName.setText(data.getData().getHouse_name());
                    // One tag view is inflated and appended per label string, after initview has
                    // emptied the container.
                    for(int i=0;i<data.getData().getLabel_string().size();i++){
                        View bq = View.inflate(baseContext, R.layout.item_biaoqian, null);
                        TextView tv_bq = (TextView)bq.findViewById(R.id.tv_bq);
                        tv_bq.setText(data.getData().getLabel_string().get(i));
                        llBq.addView(bq);
                    }
                    tvZujin.setText("¥" + data.getData().getRent_price() + "元");
                    tvHuxing.setText(data.getData().getFamily());
                    tvMianji.setText(data.getData().getHouse_area());
                    tvLouceng.setText(data.getData().getFloor_num());
                    tvChaoxiang.setText(data.getData().getHouse_facing());
                    tvBianhao.setText("编号：" + data.getData().getHouse_number());
                    tvGengxintime.setText("入住时间：" + data.getData().getLive_time());
                    tvXiaoquname.setText(data.getData().getFloor().getFloor_name());
                    tvAdd.setText(data.getData().getFloor().getFloor_address());
                    tvPeitao.setText(data.getData().getFloor().getFacility());

                    // The map preview image is built from the floor's latitude and longitude, with
                    // a default drawable given for the load.
                    CommonUtil.setimg(baseContext, CommonUtil.geturl(data.getData().getFloor().getLat(), data.getData().getFloor().getLng()), R.drawable.ic_action_bk_100, imgDtu);
                    gv_pt.setAdapter(new CommonAdapter<HouseInfo.DataBean.DeviceBean>(baseContext, R.layout.item_peitao, data.getData().getDevice()) {
                        @Override
                        protected void convert(ViewHolder viewHolder, HouseInfo.DataBean.DeviceBean item, int position) {
                            ImageView img_sy = viewHolder.getView(R.id.img_sy);
                            TextView tv_name = viewHolder.getView(R.id.tv_name);
                            tv_name.setText(item.getLabel_name());
                            CommonUtil.setimg(baseContext,item.getLabel_logo(),R.drawable.moren,img_sy);
                            // Both branches set alpha and colour because the grid reuses item
                            // views, so a row must not keep a dimmed look from an earlier item.
                            if ("0".equals(item.getIs_show())){
                                img_sy.setAlpha(0.2f);
                                tv_name.setTextColor(getResources().getColor(R.color.txthui));
                            }else {
                                img_sy.setAlpha(1f);
                                tv_name.setTextColor(getResources().getColor(R.color.blackt));
                            }
                        }
                    });

                    // Any exception while building the carousel is printed and ignored, which
                    // leaves the counter and slides partly set up.
                    try {
                        tvNum.setText("1/" + data.getData().getSmeta().size());
                        tvNum.setVisibility(View.VISIBLE);
                        // Old slides are removed first, so a repeated load does not duplicate
                        // images.
                        sliderShouyeLunbo.removeAllSliders();
                        for (int i = 0; i < data.getData().getSmeta().size(); i++) {   //设置轮播图片
                            DefaultSliderView textSliderView = new DefaultSliderView(YuYueInfoActivity.this);
                            // An empty image entry is given a fixed fallback string instead, so
                            // the slide count still matches the image list.
                            if (TextUtils.isEmpty(data.getData().getSmeta().get(i))) {
                                textSliderView.image("http:www.baidu.com").setOnSliderClickListener(YuYueInfoActivity.this).setScaleType(BaseSliderView.ScaleType.CenterCrop);
                            } else {
                                textSliderView.image(data.getData().getSmeta().get(i)).setOnSliderClickListener(YuYueInfoActivity.this).setScaleType(BaseSliderView.ScaleType.CenterCrop);
                            }
                            textSliderView.bundle(new Bundle());
                            // The slide's position is stored as a string in its bundle;
                            // onSliderClick parses it back to open the viewer at that image.
                            textSliderView.getBundle().putString("index", "" + i);
                            sliderShouyeLunbo.addSlider(textSliderView);
                        }
                        sliderShouyeLunbo.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                        sliderShouyeLunbo.setCustomAnimation(new DescriptionAnimation());
                        sliderShouyeLunbo.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Positions are zero-based, so the second of five images, position
                                // 1, shows "2/5".
                                tvNum.setText(position + 1 + "/" + data.getData().getSmeta().size());
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        if (houseInfo!=null) {
            // Reads back the index string stored when the slide was created.
            int position = Integer.parseInt("" + slider.getBundle().get("index"));
            // Copies the image list into an array because the viewer is given the URLs as a string
            // array extra, together with the start index.
            String[] aStrings = new String[houseInfo.getData().getSmeta().size()];
            for (int m = 0; m < houseInfo.getData().getSmeta().size(); m++) {
                aStrings[m] = houseInfo.getData().getSmeta().get(m);
            }
            Intent intent = new Intent(baseContext, ImagePagerActivity.class);
            intent.putExtra("image_urls", aStrings);
            intent.putExtra("image_index", position);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this instance, so destroying an
        // older instance does not drop a newer one.
        if (yuyueinfo == this) {
            yuyueinfo = null;
        }
    }
}
