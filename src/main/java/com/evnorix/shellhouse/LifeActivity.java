/*
 * Builds a screen where one request fills a banner slider, a category grid and a list of rows, all
 * in one RecyclerView. initview puts the slider and grid in a header view above the rows. getdata
 * posts the index request; on code "1" it stores the reply in lifeIndex, updates the rows,
 * rebuilds the grid adapter and re-creates the slides. Grid and banner clicks read lifeIndex by
 * position, so they rely on that reply having arrived. Pull-to-refresh simply repeats getdata.
 */
package com.evnorix.shellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.model.LifeIndex;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimAdapterEx;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.json.JSONObject;

public class LifeActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener {
    @Bind(R.id.recycle_lisst)
    RecyclerView recycleLisst;
    private SliderLayout sliderShouyeLunbo;
    PagerIndicator indicator;
    /**
     * Latest reply with code "1". Both click handlers index into its life and banner lists, so
     * positions must match what was last shown.
     */
    LifeIndex lifeIndex;
    private CustomGridView gvSy;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private SlimAdapterEx mAdapterex;
    public LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life);
        ButterKnife.bind(this);
        changeTitle("贝壳Life");
        initview();
        getdata();
    }

    private void initview() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        linearLayoutManager = new LinearLayoutManager(baseContext);
        recycleLisst.setLayoutManager(linearLayoutManager);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Nothing is cleared first. The next reply with code "1" replaces the list rows,
                // the grid adapter and all slides.
                getdata();
            }
        });
        View infoView = View.inflate(baseContext, R.layout.info_life, null);
        sliderShouyeLunbo = (SliderLayout) infoView.findViewById(R.id.slider_shouye_lunbo);
        indicator = (PagerIndicator) infoView.findViewById(R.id.custom_indicator);
        // Keeps the slider at a 1313:683 width-to-height ratio using integer division; a width of
        // 1080 gives 1080 * 683 / 1313 = 561.
        int he = App.wid * 683 / 1313;
        CommonUtil.setwidhe(sliderShouyeLunbo, App.wid, he);
        gvSy = (CustomGridView) infoView.findViewById(R.id.gv_sy);

        mAdapterex = SlimAdapter.create(SlimAdapterEx.class)
                .addHeader(infoView)
                .register(R.layout.item_life, new SlimInjector<LifeIndex.DataBean.ListBean>() {
                    @Override
                    public void onInject(final LifeIndex.DataBean.ListBean data, IViewInjector injector) {
                        ImageView img = injector.findViewById(R.id.img_life);
                        CommonUtil.setimg(baseContext, data.getLogo(), R.drawable.ic_action_bk_095, img);
                        injector.text(R.id.tv_life_name, data.getTitle())
                                .text(R.id.tv_life_zy, data.getDigest())
                                .clicked(R.id.ll_life, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Each row opens ZiXunInfoActivity with that row's id and
                                        // title and tag "2". data is captured per bind, so the
                                        // click uses the row it was bound to.
                                        startActivity(new Intent(baseContext,
                                                ZiXunInfoActivity.class)
                                                .putExtra("id", data.getId()).putExtra("title", data.getTitle()).putExtra("tag", "2"));
                                    }
                                });
                    }
                })
                .attachTo(recycleLisst);


        gvSy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position i equals the index in lifeIndex's life list, because the grid
                // adapter set in getdata is built from that same list.
                startActivity(new Intent(baseContext, LifeListActivity.class)
                        .putExtra("id", lifeIndex.getData().getLife().get(i).getId())
                        .putExtra("title", lifeIndex.getData().getLife().get(i).getCate_name()));
            }
        });
    }


    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.index_life, Const.POST);
        // As the mode's name says, the request goes to the network and reads the cache only if the
        // network fails.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setCacheKey("list");
        mRequest.setCacheKey("life");
        mRequest.setCacheKey("banner");
        getRequest(new CustomHttpListener<LifeIndex>(baseContext, true, LifeIndex.class) {
            @Override
            public void doWork(LifeIndex data, String code) {
                // Any other code leaves the list, grid and slides as they were.
                if ("1".equals(data.getCode())) {
                    // Stored before the grid and slides are rebuilt, so any click they later
                    // deliver reads this same reply.
                    lifeIndex = data;
                    mAdapterex.updateData(data.getData().getList()).notifyDataSetChanged();
                    gvSy.setAdapter(new CommonAdapter<LifeIndex.DataBean.LifeBean>(baseContext, R.layout.item_sy, data.getData().getLife()) {
                        @Override
                        protected void convert(ViewHolder viewHolder, LifeIndex.DataBean.LifeBean item, int position) {

                            viewHolder.setText(R.id.tv_name, item.getCate_name());
                            ImageView img = viewHolder.getView(R.id.img_sy);
                            CommonUtil.setimg(baseContext, item.getLogo(), R.drawable.moren, img);
                        }
                    });
                    setlunbo(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Done here rather than inside doWork's code check, so hiding the indicator does
                // not depend on the reply's code.
                swipeRefresh.setRefreshing(false);
            }
        }, true);

    }

    /**
     * 给轮播图赋值
     *
     * @param data
     */
    private void setlunbo(LifeIndex data) {
        try {
            // Removes earlier slides, so a refresh does not add a second copy of the banners.
            sliderShouyeLunbo.removeAllSliders();
            for (int i = 0; i < data.getData().getBanner().size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(baseContext);
                // An empty logo gets a fixed placeholder address instead. Every banner still
                // yields a slide, which keeps slide positions aligned with banner indexes.
                if (TextUtils.isEmpty(data.getData().getBanner().get(i).getLogo())) {
                    textSliderView
                            .image("http:www.baidu.com")
                            .setOnSliderClickListener(this)
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                } else {
                    textSliderView
                            .image(data.getData().getBanner().get(i).getLogo())
                            .setOnSliderClickListener(this)
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                }
                // The slide's index is saved as a string in its own bundle; for the third banner
                // it stores "2". onSliderClick parses it back to find the banner.
                textSliderView.bundle(new Bundle());
                textSliderView.getBundle()
                        .putString("index", "" + i);
                sliderShouyeLunbo.addSlider(textSliderView);
            }
            sliderShouyeLunbo.setPresetTransformer(SliderLayout.Transformer.Accordion);
            sliderShouyeLunbo.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            sliderShouyeLunbo.setCustomIndicator(indicator);
            sliderShouyeLunbo.setCustomAnimation(new DescriptionAnimation());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Recovers the position stored in setlunbo. Concatenating with "" turns the bundle value
        // into a string before parsing.
        int position = Integer.parseInt("" + slider.getBundle().get("index"));

        // Only banners whose redirect type is "4" and whose redirect is neither empty nor "0" open
        // ZiXunInfoActivity, with the redirect as the id. Clicks on any other banner do nothing.
        if ("4".equals(lifeIndex.getData().getBanner().get(position).getRedirect_type())) {
            if (!"0".equals(lifeIndex.getData().getBanner().get(position).getRedirect()) && !TextUtils.isEmpty(lifeIndex.getData().getBanner().get(position).getRedirect())) {
                startActivity(new Intent(baseContext, ZiXunInfoActivity.class).putExtra("id", lifeIndex.getData().getBanner().get(position).getRedirect()).putExtra("tag", "2"));
            }
        }
    }
}
