package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.daimajia.slider.library.SliderLayout;
import com.evnorix.share.Datas;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    Store s;

    @Before public void fresh() { s = Driver.server(true).store(); }

    /** The double-back window is a static of MainActivity; closed again so no later test's back ends the JVM. */
    @After public void closeExitWindow() throws Exception {
        Field f = MainActivity.class.getDeclaredField("isExit");
        f.setAccessible(true);
        f.set(null, false);
    }

    /** Pull to refresh, as the SwipeRefreshLayout calls its listener. */
    static Driver refresh(Driver d) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(d.find("swipe_refresh"))).onRefresh();
        return d.settle();
    }

    /**
     * Scrolls a recycler so row n is on top, as a finger would. Pinned to the top (not just brought into view), so
     * a header that grows later, as its images arrive, can't push row n off the screen again.
     */
    static Driver scroll(Driver d, int n) {
        RecyclerView rv = (RecyclerView) d.find("recycle_lisst");
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(n, 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return d.settle();
    }

    static String newest(Store s, String list, String field, String... kv) {
        java.util.List<JSONObject> l = s.where(list, kv);
        return l.get(l.size() - 1).getString(field);
    }

    static String text(Driver d, String id) { return ((TextView) d.find(id)).getText().toString(); }

    /** Index banners, columns and experts; refresh shows a new review; a column and search open their screens. */
    @Test public void homeShowsIndex() throws Exception {
        Driver d = new Driver().start().tap("tv_quxiao");
        String home = d.dump();
        assertTrue(home, home.contains(s.list("index_column").get(0).getString("label_name")));
        assertTrue(home, home.contains(s.list("experts").get(0).getString("title")));
        String slide = ((SliderLayout) d.find("slider_shouye_lunbo")).getCurrentSlider().getUrl();
        assertTrue(slide, s.list("banners").toString().contains(slide.replace("http://127.0.0.1:8086", "{base}")));
        JSONObject r = new JSONObject();
        r.put("title", "楼顶观影夜回顾");
        r.put("create_time", "2025-07-01 20:00");
        s.add("reviews", r);
        refresh(d);
        assertTrue(scroll(d, 1).dump(), d.dump().contains("楼顶观影夜回顾"));
        assertEquals(PaiDuiActivity.class, scroll(d, 0).item("gv_sy", 0).current().getClass());
        assertEquals(SearchActivity.class, d.tap("img_title_back").tap("tv_ss").current().getClass());
    }

    /** Tab 2 shows the newest post, tab 3 the first news category's article. */
    @Test public void communityAndNewsTabs() {
        Driver d = new Driver().start().tap("tv_quxiao").tap("rb_main_check_2");
        assertTrue(d.dump(), d.dump().contains(newest(s, "posts", "detail")));
        d.tap("rb_main_check_3");
        assertTrue(d.dump(), d.dump().contains(newest(s, "articles", "title", "type", "1", "cate_id", "1")));
    }

    /** The mine tab shows the profile and counts from info; the grid opens my bookings. */
    @Test public void mineTab() {
        Driver d = new Driver().startLoggedIn();
        s.userByPhone("13800000000").put("user_nickname", "贝壳老王");
        JSONObject f = new JSONObject();
        f.put("uid", "1");
        f.put("target", "3");
        s.add("follows", f);
        d.tap("rb_main_check_4");
        assertEquals("贝壳老王", text(d, "tv_name"));
        assertEquals("关注  2", text(d, "tv_guanzhu"));
        assertEquals("粉丝  2", text(d, "tv_fensi"));
        assertEquals(WoDeYuYueActivity.class, d.item("gv_mine", 0).current().getClass());
    }

    /** The update popup shows the server's notes, cancel closes it; the first back only warns. */
    @Test public void updatePopupAndBack() {
        s.root.getJSONObject("version").getJSONObject("android").put("content", "修复了缴费页面");
        Driver d = new Driver().start();
        assertEquals("修复了缴费页面", text(d, "tv_content"));
        d.tap("tv_quxiao");
        assertFalse(d.dump(), d.dump().contains("修复了缴费页面"));
        assertEquals("再按一次退出程序", d.back().toast());
        assertEquals(MainActivity.class, d.current().getClass());
    }

    /** The located city fills Datas; the home's city entry shows it as served and lists the cities. */
    @Test public void locationAndCityList() {
        Datas.CITY = Datas.LAT = Datas.LNG = "";
        Driver d = new Driver().start().tap("tv_quxiao");
        assertEquals("深圳市 22.54 114.06", Datas.CITY + " " + Datas.LAT + " " + Datas.LNG);
        d.tap("tv_city");
        assertEquals("深圳市(已开通)", text(d, "tv_dwcity"));
        assertTrue(d.dump(), d.dump().contains(s.list("cities").get(0).getJSONArray("list").getJSONObject(0).getString("short_name")));
        assertEquals(MainActivity.class, d.tap("tv_dwcity").current().getClass());
    }

    /** From the home grid: a life list whose first load failed shows the empty view; a refresh that loads hides it. */
    @Test public void lifeListRefreshAfterFailure() throws Exception {
        Driver d = new Driver().start().tap("tv_quxiao").item("gv_sy", 2);
        Object articles = s.root.put("articles", "none");
        assertTrue(d.dump(), d.item("gv_sy", 0).dump().contains("empty_view"));
        s.root.put("articles", articles);
        assertFalse(refresh(d).dump(), d.dump().contains("empty_view"));
        assertTrue(d.dump(), d.dump().contains("南山美食地图"));
    }
}
