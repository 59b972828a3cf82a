/*
 * Robolectric tests that reach WebViewActivity from the settings help list, the login agreement
 * link, a home grid column, home banners and a push, then read what was loaded into its WebView.
 * page() reduces the screen to its title plus the HTML or URL last loaded. banner() brings a
 * chosen slide of the home slider into view and clicks it.
 */
package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import com.daimajia.slider.library.SliderLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WebViewActivity pages as the app opens them, and the help list. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    @Before public void fresh() { Driver.server(true); }

    /** The page on screen: its title and the html (or url) the WebView was given. */
    static String page(Driver d) {
        assertEquals(WebViewActivity.class, d.current().getClass());
        WebView w = (WebView) d.find("web_about");
        // Content given through loadDataWithBaseURL is used when the shadow recorded any; a page
        // opened by URL leaves that null, so the last loaded URL is used instead.
        String html = shadowOf(w).getLastLoadDataWithBaseURL() == null ? shadowOf(w).getLastLoadedUrl() : shadowOf(w).getLastLoadDataWithBaseURL().data;
        return ((TextView) d.find("tv_title")).getText() + " " + html;
    }

    /** Swipes the home slider to banner n and taps it. */
    static Driver banner(Driver d, int n) {
        SliderLayout s = (SliderLayout) d.find("slider_shouye_lunbo");
        // Auto-cycling is stopped so the slider cannot move on between the jump and the click.
        s.stopAutoCycle();
        s.setCurrentPosition(n, false);
        d.settle();
        ViewGroup p = (ViewGroup) d.find("daimajia_slider_viewpager");
        for (int i = 0; i < p.getChildCount(); i++) {
            View c = p.getChildAt(i);
            // The ViewPager lays its pages side by side and scrolls to the current one, so the
            // child whose left edge equals scrollX is the slide on screen.
            if (c.getLeft() == p.getScrollX()) c.performClick();
        }
        return d.settle();
    }

    @Test public void helpListAndDetailFromSettings() {
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_4").item("gv_mine", 8).tap("tv_help");
        assertTrue(d.dump(), d.dump().contains("如何在线支付房租"));
        d.item("lv_help", 1);
        assertTrue(page(d), page(d).startsWith("详情 <h3>如何在线支付房租</h3>"));
    }

    @Test public void agreementFromLogin() {
        Driver d = AccountTest.toLogin().tap("tv_xieyi");
        assertTrue(page(d), page(d).startsWith("用户使用协议 <h3>用户使用协议</h3>"));
        // The agreement WebView must also refuse mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) d.find("web_about")).getSettings().getMixedContentMode());
    }

    @Test public void aboutFromHomeColumn() {
        Driver d = new Driver().start().tap("tv_quxiao").item("gv_sy", 1);
        assertTrue(page(d), page(d).startsWith("关于贝壳 <h3>关于贝壳</h3>"));
    }

    @Test public void bannerUrlAndCarousel() {
        Driver d = banner(new Driver().start().tap("tv_quxiao"), 5);
        // Banner 5 opens by URL; the pattern accepts any server port.
        assertTrue(page(d), page(d).matches("详情 http://127.0.0.1:\\d+/img/banner-web.png"));
        // Going back returns to the home slider, where banner 6 loads inline HTML instead of a
        // URL.
        d = banner(d.back(), 6);
        assertTrue(page(d), page(d).startsWith("详情 <h3>新春租房季</h3>"));
    }

    /** A push opens its page only for a logged-in user. */
    @Test public void pushOpensItsPage() {
        Driver d = new Driver().startLoggedIn().push("{\"type\":\"6\",\"redirect\":\"1\"}");
        assertTrue(page(d), page(d).startsWith("详情 <h3>系统通知</h3>"));
    }
}
