package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parties, activity reviews and experts, from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    @Before public void fresh() { Driver.server(true); }

    static String text(Driver d, String id) { return ((TextView) d.find(id)).getText().toString(); }

    /** Adds n newer comments of a type on an article (under a parent comment, or "0" for top level). */
    static void comments(String type, String article, String parent, int n) {
        for (int i = 0; i < n; i++) {
            Driver.srv.store().add("comments", new JSONObject().fluentPut("type", type).fluentPut("article_id", article).fluentPut("uid", "2")
                    .fluentPut("content", "第" + i + "条").fluentPut("create_time", "2025-07-01 10:00").fluentPut("parent_parent_id", parent).fluentPut("source_uid", ""));
        }
    }

    @Test public void partiesListAndDetail() {
        Driver d = new Driver().start().tap("tv_quxiao").item("gv_sy", 0);
        assertTrue(d.dump(), d.dump().contains("夏日屋顶派对"));
        d.item("recycle_lisst", 1);
        assertEquals("周末桌游局", text(d, "tv_paidui_title"));
        assertEquals("地点：福田公寓 一楼活动室", text(d, "tv_paidui_add"));
    }

    /** Commenting on a review: the login gate first, an empty comment sends nothing, a comment reaches the store and the list. */
    @Test public void reviewCommentThroughLoginGate() {
        Driver d = new Driver().start().tap("tv_quxiao").tap("tv_hdmore").item("recycle_lisst", 2);
        assertTrue(d.dump(), d.dump().contains("照片拍得真好"));
        d.tap("tv_pj").type("et_content", "下次一起去").tap("bt_fabu");
        assertEquals(LoginActivity.class, d.current().getClass());
        d.type("et_phone", "13800000000").type("et_password", "123456").tap("bt_login");
        int before = Driver.srv.store().count("comments");
        String shown = d.toast();
        d.type("et_content", "").tap("bt_fabu");
        assertEquals(before, Driver.srv.store().count("comments"));
        assertEquals(shown, d.toast());
        d.type("et_content", "下次一起去").tap("bt_fabu");
        assertEquals(1, Driver.srv.store().count("comments", "type", "1", "article_id", "1", "content", "下次一起去", "uid", "1"));
        assertTrue(d.dump(), d.dump().contains("下次一起去") && d.toast().equals("评论成功"));
    }

    /** Past the first page of 20 comments, scrolling to the end brings the older ones, on a review and on an expert. */
    @Test public void commentsLoadMoreOnScroll() {
        comments("1", "1", "0", 20);
        comments("2", "1", "0", 20);
        Driver d = new Driver().start().tap("tv_quxiao").tap("tv_hdmore").item("recycle_lisst", 2);
        assertTrue(d.dump(), d.scroll("recycle_lisst").scroll("recycle_lisst").dump().contains("下次还想去"));
        d.back().back().tap("tv_drmore").item("recycle_lisst", 0);
        assertTrue(d.dump(), d.scroll("recycle_lisst").scroll("recycle_lisst").dump().contains("陈老师的改造方案很实用"));
    }

    @Test public void expertDetailAndComment() {
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_1").tap("tv_drmore").item("recycle_lisst", 0);
        assertEquals("贝壳达人：陈达", text(d, "tv_info_name"));
        assertTrue(d.dump(), d.dump().contains("陈老师的改造方案很实用"));
        d.tap("tv_pj").type("et_content", "想请教收纳").tap("bt_fabu");
        assertEquals(1, Driver.srv.store().count("comments", "type", "2", "article_id", "1", "content", "想请教收纳"));
        assertTrue(d.dump(), d.dump().contains("想请教收纳"));
    }
}
