/*
 * Builds a home screen: a swipe-to-refresh list whose header holds a banner slider, a grid of
 * columns and a row of expert entries, followed by activity rows. onCreateView binds views, then
 * onViewCreated runs initview to wire listeners and the header, and getdata to load. On a response
 * with code "1", getdata stores it in index and calls setdata, which fills the grid, experts, rows
 * and slides. Grid, row and slide click handlers read index, so they work only after a successful
 * load. Scrolling the list fades img_bg from transparent to opaque over the first height pixels.
 */
package com.evnorix.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.model.Index;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.shellhouse.App;
import com.evnorix.shellhouse.BeiKeDaRenActivity;
import com.evnorix.shellhouse.BeiKeDaRenInfoActivity;
import com.evnorix.shellhouse.CityActivity;
import com.evnorix.shellhouse.HuoDongHuiGuActivity;
import com.evnorix.shellhouse.HuoDongHuiGuInfoActivity;
import com.evnorix.shellhouse.InformationActivity;
import com.evnorix.shellhouse.LifeActivity;
import com.evnorix.shellhouse.PaiDuiActivity;
import com.evnorix.shellhouse.PaiDuiInfoActivity;
import com.evnorix.shellhouse.R;
import com.evnorix.shellhouse.SearchActivity;
import com.evnorix.shellhouse.WebViewActivity;
import com.evnorix.shellhouse.ZiXunInfoActivity;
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

/**
 * Implements the slider click interface so each banner slide can pass this fragment as its
 * listener.
 */
@SuppressLint("ValidFragment")
public class fragmentc1 extends BaseFragment implements BaseSliderView.OnSliderClickListener {


    @Bind(R.id.recycle_lisst)
    RecyclerView recycleLisst;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_city)
    TextView tvCity;
    public LinearLayoutManager linearLayoutManager;
    @Bind(R.id.img_bgr)
    View img_bg;
    /**
     * Header views come from info_index by findViewById, not ButterKnife, and are replaced each
     * time initview runs.
     */
    private SliderLayout sliderShouyeLunbo;
    PagerIndicator indicator;
    private CustomGridView gvSy;
    private LinearLayout ll_layout;
    private SlimAdapterEx mAdapterex;
    private TextView darenmore;
    private TextView huodongmore;

    /**
     * Scroll distance in pixels over which the background alpha rises from 0 to 255.
     */
    private int height = 200;
    /**
     * Running sum of every dy reported by the list.
     */
    private int overallYScroll = 0;

    /**
     * Creates the fragment with no arguments bundle.
     */
    public static fragmentc1 instantiation() {
        fragmentc1 fragment = new fragmentc1();
        return fragment;
    }


    /**
     * Hides the root view with GONE when the fragment is marked not visible; before the view
     * exists, only the superclass call runs.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmentc1, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initview must come first: setdata, reached from getdata, writes into gvSy, ll_layout,
        // mAdapterex and the slider that initview creates.
        initview();
        getdata();
    }

    private void initview() {
        // A recreated view starts its list at the top again.
        overallYScroll = 0;
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, not when the reload finishes.
                swipeRefresh.setRefreshing(false);
                getdata();
            }
        });
        recycleLisst.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //初始状态透明
                overallYScroll = overallYScroll + dy;
                // Values at or below zero clamp to alpha 0, and values above height clamp to 255.
                if (overallYScroll <= 0) {
                    img_bg.setBackgroundColor(Color.argb(0, 255, 204, 0));
                } else if (overallYScroll > 0 && overallYScroll <= height) {//滑动距离不超过height时，背景透明度渐变
                    // With height 200 and 50 pixels scrolled, scale is 0.25, alpha 63.75, cast to
                    // 63.
                    float scale = (float) overallYScroll / height;
                    float alpha = (255 * scale);
                    img_bg.setBackgroundColor(Color.argb((int) alpha, 255, 204, 0));
                } else {
                    img_bg.setBackgroundColor(Color.argb(255, 255, 204, 0));
                }
            }
        });
        // Replaces the debounced listener from the ViewBinder, so tv_city opens CityActivity and
        // onClick never gets tv_city clicks.
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), CityActivity.class));
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleLisst.setLayoutManager(linearLayoutManager);
        // Header content is inflated with no parent and handed to the adapter as its header.
        View view = View.inflate(getActivity(), R.layout.info_index, null);
        sliderShouyeLunbo = (SliderLayout) view.findViewById(R.id.slider_shouye_lunbo);
        sliderShouyeLunbo.setCustomAnimation(new DescriptionAnimation());
        indicator = (PagerIndicator) view.findViewById(R.id.custom_indicator);
        // Keeps the banner's 1140:604 shape: a width of 1080 gives 1080*604/1140 = 572 after
        // integer division. Multiplying first avoids losing precision.
        int he = (App.wid * 604 / 1140);
        CommonUtil.setwidhe(sliderShouyeLunbo, App.wid, he);
        gvSy = (CustomGridView) view.findViewById(R.id.gv_sy);
        ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
        darenmore = (TextView) view.findViewById(R.id.tv_drmore);
        huodongmore = (TextView) view.findViewById(R.id.tv_hdmore);
        // SlimAdapterEx shows the header first, then one item_huodong row per ActivityBean;
        // attachTo sets it as the list's adapter.
        mAdapterex = SlimAdapter.create(SlimAdapterEx.class)
                .addHeader(view)
                .register(R.layout.item_huodong, new SlimInjector<Index.DataBean.ActivityBean>() {
                    @Override
                    public void onInject(final Index.DataBean.ActivityBean data, IViewInjector injector) {
                        View bg = injector.findViewById(R.id.viewbg);
                        ImageView img = injector.findViewById(R.id.img_juhui);
                        // The divider background shows only on the row whose position in index's
                        // activity list is the last one. index is set before setdata feeds these
                        // rows, so it is loaded here.
                        if (index.getData().getActivity().indexOf(data) == (index.getData().getActivity().size() - 1)) {
                            bg.setVisibility(View.VISIBLE);
                        } else {
                            bg.setVisibility(View.GONE);
                        }
                        // Falls back to the given drawable when the logo cannot be shown.
                        CommonUtil.setimg(getActivity(), data.getLogo(), R.drawable.ic_action_bk_094, img);
                        injector.text(R.id.tv_huodongtime, data.getCreate_time())
                                .text(R.id.tv_huodongtitle, data.getTitle())
                                .clicked(R.id.ll_huodongg, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getActivity().startActivity(new Intent(getActivity(), HuoDongHuiGuInfoActivity.class).putExtra("id", data.getId()));
                                    }
                                });

                    }
                })
                .attachTo(recycleLisst);


        // position indexes index_column, the same list setdata gives the grid adapter, so item and
        // entry line up.
        gvSy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Label codes other than the four listed do nothing.
                switch (index.getData().getIndex_column().get(position).getLabel_code()) {
                    case "party":
                        getActivity().startActivity(new Intent(getActivity(), PaiDuiActivity.class));
                        break;
                    case "community":
                        getActivity().startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("tag","7"));

                        break;
                    case "life":
                        getActivity().startActivity(new Intent(getActivity(), LifeActivity.class));

                        break;
                    case "message":
                        getActivity().startActivity(new Intent(getActivity(), InformationActivity.class));
                        break;

                }
            }
        });
        // Opens the full expert list.
        darenmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), BeiKeDaRenActivity.class));
            }
        });

        // Opens the full activity list.
        huodongmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), HuoDongHuiGuActivity.class));
            }
        });

    }


    /**
     * Unbinding nulls the bound fields; the listeners added in initview stay on their views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Only tv_ss clicks arrive here, because initview replaced tv_city's listener; its case is
     * empty in any event.
     */
    @OnClick({R.id.tv_ss, R.id.tv_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                break;
            case R.id.tv_ss:
                getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    //--------------------数据请求-------------------//


    public void getdata() {
        // mRequest is the inherited request field, and getRequest below sends it.
        mRequest = NoHttp.createStringRequest(HttpIp.index, Const.POST);
        // Goes to the network first and reads the cache only when the network request fails.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setCacheKey("index_column");
        mRequest.setCacheKey("expert");
        mRequest.setCacheKey("activity");
        mRequest.setCacheKey("banner");
        // doWork acts only on code "1". Any other code leaves index and the shown content as they
        // were.
        getRequest(new CustomHttpListener<Index>(getActivity(), true, Index.class) {
            @Override
            public void doWork(Index data, String code) {
                if ("1".equals(data.getCode())) {
                   index = data;
                    setdata(data);
                }
            }
            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetWork) {
                super.onFinally(jo, code, isNetWork);
                // Only logs; the superclass call does the real finishing work.
                Log.d("ContentValues", "onFinally: ddd");
            }
        }, true);
    }

    /**
     * Last successful response, null until the first load succeeds. Grid clicks, row binding and
     * slide clicks all read it.
     */
    Index index;

    /**
     * Rebuilds every header part from data. Each part is cleared or replaced first, so refreshing
     * does not duplicate content.
     */
    public void setdata(final Index data) {
        gvSy.setAdapter(new CommonAdapter<Index.DataBean.IndexColumnBean>(getActivity(), R.layout.item_sy, data.getData().getIndex_column()) {
            @Override
            protected void convert(ViewHolder viewHolder, Index.DataBean.IndexColumnBean item, int position) {
                viewHolder.setText(R.id.tv_name, item.getLabel_name());
                ImageView img = viewHolder.getView(R.id.img_sy);
                CommonUtil.setimg(getActivity(), item.getLabel_logo(), R.drawable.moren, img);
            }
        });


        // Clears expert entries from an earlier load before adding the new ones.
        ll_layout.removeAllViews();
        for (int i = 0; i < data.getData().getExpert().size(); i++) {
            // Each listener gets its own copy of the loop index, so every entry opens its own
            // expert.
            final int iposition=i;
            View lview = View.inflate(getActivity(), R.layout.item_shouye, null);
            ImageView img = (ImageView) lview.findViewById(R.id.img_main);
            TextView name = (TextView) lview.findViewById(R.id.tv_main_name);
            CommonUtil.setimg(getActivity(), data.getData().getExpert().get(i).getLogo(), R.drawable.ic_action_bk_086, img);
            name.setText(data.getData().getExpert().get(i).getTitle());
            ll_layout.addView(lview);
            lview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the data argument, not the index field, though both hold the same
                    // response after getdata.
                    getActivity().startActivity(new Intent(getActivity(), BeiKeDaRenInfoActivity.class).putExtra("id", data.getData().getExpert().get(iposition).getId()));
                }
            });
        }

        // Replaces the activity rows wholesale and redraws; the header stays in place.
        mAdapterex.updateData(data.getData().getActivity())
                .notifyDataSetChanged();


        // Any failure while building slides is only printed, which can leave part of the slides
        // added.
        try {
            sliderShouyeLunbo.removeAllSliders();
            for (int i = 0; i < data.getData().getBanner().size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                // A banner with an empty logo still gets a slide, loaded from a fixed fallback
                // address.
                if (TextUtils.isEmpty(data.getData().getBanner().get(i).getLogo())) {
                    textSliderView
                            .image("http:www.baidu.com")
                            .setOnSliderClickListener(this).setScaleType(BaseSliderView.ScaleType.CenterCrop);

                } else {
                    textSliderView
                            .image(data.getData().getBanner().get(i).getLogo())
                            .setOnSliderClickListener(this).setScaleType(BaseSliderView.ScaleType.CenterCrop);

                }
                // Each slide stores its list position as a string, e.g. "2" for the third banner,
                // so onSliderClick can find its banner again.
                textSliderView.bundle(new Bundle());
                textSliderView.getBundle().putString("index", i + "");
                sliderShouyeLunbo.addSlider(textSliderView);
            }
            // The indicator and animation are set after all slides are added.
            sliderShouyeLunbo.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            sliderShouyeLunbo.setCustomIndicator(indicator);
            sliderShouyeLunbo.setCustomAnimation(new DescriptionAnimation());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the slide back to its banner and routes by redirect_type. For types 1 to 5, an empty or
     * "0" redirect opens a list screen; otherwise it opens a detail screen with redirect as the
     * id. Types 4 and 5 share one detail screen, told apart by tag "2" or "1". Type 7 opens a web
     * view with redirect_url and type 8 with redirect as the id. Any other type does nothing.
     * Example: type "3" with redirect "42" opens the expert detail screen with id "42".
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Turns the stored string back into a list position; index holds the response these slides
        // were built from.
        int position = Integer.parseInt(slider.getBundle().get("index") + "");
        switch (index.getData().getBanner().get(position).getRedirect_type()) {
            case "1":
                if (TextUtils.isEmpty(index.getData().getBanner().get(position).getRedirect()) || "0".equals(index.getData().getBanner().get(position).getRedirect())) {
                    // Uses the inherited StartActivity helper for the list screen; the detail
                    // branch builds its Intent directly.
                    StartActivity(PaiDuiActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), PaiDuiInfoActivity.class);
                    intent.putExtra("id", index.getData().getBanner().get(position).getRedirect());
                    startActivity(intent);
                }
                break;
            case "2":
                if (TextUtils.isEmpty(index.getData().getBanner().get(position).getRedirect()) || "0".equals(index.getData().getBanner().get(position).getRedirect())) {
                    StartActivity(HuoDongHuiGuActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), HuoDongHuiGuInfoActivity.class);
                    intent.putExtra("id", index.getData().getBanner().get(position).getRedirect());
                    startActivity(intent);
                }
                break;
            case "3":
                if (TextUtils.isEmpty(index.getData().getBanner().get(position).getRedirect()) || "0".equals(index.getData().getBanner().get(position).getRedirect())) {
                    StartActivity(BeiKeDaRenActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), BeiKeDaRenInfoActivity.class);
                    intent.putExtra("id", index.getData().getBanner().get(position).getRedirect());
                    startActivity(intent);
                }
                break;
            case "4":
                if (TextUtils.isEmpty(index.getData().getBanner().get(position).getRedirect()) || "0".equals(index.getData().getBanner().get(position).getRedirect())) {
                    StartActivity(LifeActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                    intent.putExtra("id", index.getData().getBanner().get(position).getRedirect());
                    intent.putExtra("tag", "2");
                    startActivity(intent);
                }
                break;
            case "5":
                if (TextUtils.isEmpty(index.getData().getBanner().get(position).getRedirect()) || "0".equals(index.getData().getBanner().get(position).getRedirect())) {
                    StartActivity(InformationActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                    intent.putExtra("id", index.getData().getBanner().get(position).getRedirect());
                    intent.putExtra("tag", "1");
                    startActivity(intent);
                }
                break;
            case "7":
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", index.getData().getBanner().get(position).getRedirect_url());
                intent.putExtra("tag", "4");
                startActivity(intent);
                break;
            case "8":
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("id", index.getData().getBanner().get(position).getRedirect());
                intent2.putExtra("tag", "3");
                startActivity(intent2);
                break;
        }

    }
}
