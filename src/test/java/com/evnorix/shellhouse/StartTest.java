/*
 * Robolectric tests for the launch path: the optional start ad, the home screen when banners fail,
 * and how MainActivity routes an ad handed to it in its intent. The fake server is reset before
 * each test, and its store is used to switch the start ad on or to break the banner list.
 * adRedirectTable skips the launch and opens MainActivity directly with Type "2", an ADDataM and
 * an Index, using a new Driver for each table row.
 */
package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import com.evnorix.model.ADDataM;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before public void fresh() { Driver.server(true); }

    /** Start ad on: AdActivity counts down to the home screen. */
    @Test public void adCountsDownToHome() {
        Driver.srv.store().setStartAd(true);
        Driver d = new Driver().start();
        assertEquals(AdActivity.class, d.current().getClass());
        // The loop stops after 20 settles, so a countdown that never ends fails the assertion
        // below instead of hanging the test.
        for (int i = 0; i < 20 && d.current() instanceof AdActivity; i++) d.settle();
        assertEquals(MainActivity.class, d.current().getClass());
    }

    /** start_list: ad off goes home; ad on: skip goes home, a tap on the ad routes its redirect (seed: type 1, id 1). */
    @Test public void startBranches() {
        assertEquals(MainActivity.class, new Driver().start().current().getClass());
        Driver.srv.store().setStartAd(true);
        assertEquals(MainActivity.class, new Driver().start().tap("tv_tiaoguo").current().getClass());
        Driver d = new Driver().start().tap("img_ad");
        assertEquals(PaiDuiInfoActivity.class, d.current().getClass());
        assertEquals("1", d.current().getIntent().getStringExtra("id"));
    }

    /** The banner list fails (no copy cached yet): the home screen stays, it does not keep relaunching itself. */
    @Test public void bannerFailureKeepsHome() {
        Driver.srv.store().root.put("banners", "none"); // banner_list answers HTTP 500
        Driver d = new Driver().start();
        Activity home = d.settle().current();
        assertEquals(MainActivity.class, home.getClass());
        // A second settle must leave the very same MainActivity instance on top; a relaunch after
        // the banner failure would put a new instance there.
        assertSame(home, d.settle().current());
    }

    /** MainActivity.initIntentData: Type "2" + ADData + Index, routed by redirect_type; empty or "0" redirect = list. */
    @Test public void adRedirectTable() {
        // Each row holds redirect_type, redirect, the activity expected on top, and the expected
        // "tag" extra (null skips that check). For example, {"4", "14"} must open
        // ZiXunInfoActivity with tag "2" and id "14", while type "6" leaves MainActivity in place.
        Object[][] table = {
            {"1", "", PaiDuiActivity.class, null}, {"1", "2", PaiDuiInfoActivity.class, null},
            {"2", "0", HuoDongHuiGuActivity.class, null}, {"2", "1", HuoDongHuiGuInfoActivity.class, null},
            {"3", "", BeiKeDaRenActivity.class, null}, {"3", "1", BeiKeDaRenInfoActivity.class, null},
            {"4", "0", LifeActivity.class, null}, {"4", "14", ZiXunInfoActivity.class, "2"},
            {"5", "", InformationActivity.class, null}, {"5", "1", ZiXunInfoActivity.class, "1"},
            {"7", "", WebViewActivity.class, "4"}, {"8", "1", WebViewActivity.class, "3"}, {"6", "1", MainActivity.class, null}};
        for (Object[] row : table) {
            ADDataM.DataBean.BannerBean b = new ADDataM.DataBean.BannerBean();
            b.setRedirect_type((String) row[0]);
            b.setRedirect((String) row[1]);
            b.setRedirect_url("http://127.0.0.1:8086/img/x.png");
            ArrayList<ADDataM.DataBean.BannerBean> list = new ArrayList<>();
            // An empty banner sits at index 0 and the tested one at index 1, so passing Index 1
            // shows that routing uses the given index and not the first banner.
            list.add(new ADDataM.DataBean.BannerBean());
            list.add(b);
            ADDataM ad = new ADDataM();
            ad.setData(new ADDataM.DataBean());
            ad.getData().setBanner(list);
            Driver d = new Driver();
            d.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Type", "2").putExtra("ADData", ad).putExtra("Index", 1), -1);
            Activity a = d.settle().current();
            String what = row[0] + "/" + row[1];
            assertEquals(what, row[2], a.getClass());
            if (row[3] != null) assertEquals(what, row[3], a.getIntent().getStringExtra("tag"));
            // The id extra is compared only when a detail screen is expected. MainActivity rows
            // and rows with an empty or "0" redirect open a list or stay home, so they carry no
            // id.
            if (row[2] != MainActivity.class && !"".equals(row[1]) && !"0".equals(row[1])) assertEquals(what, row[1], a.getIntent().getStringExtra("id"));
        }
    }
}
