/*
 * Checks the article screens through Driver: the life index and a category list that pages as it
 * scrolls, the news tabs with an article's collect toggle, the category button with the server
 * stopped, and search with hot words, paging and history. Extra articles are written straight into
 * the server's store before the app starts, so the screens load them with the seeded ones.
 */
package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Life, news by category with an article's collect, search with paging. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    @Before public void fresh() { Driver.server(true); }

    /** n more articles in the store, newer than the seeded ones. */
    static void articles(String type, String cate, String title, int n) {
        // Titles run from title1 to titleN, so with n = 12 the last one added ends in 12. Each
        // article gets an empty smeta array and the same create_time.
        for (int i = 1; i <= n; i++) {
            JSONObject a = new JSONObject();
            a.put("type", type); a.put("cate_id", cate); a.put("title", title + i); a.put("digest", "");
            a.put("logo", ""); a.put("smeta", new com.alibaba.fastjson.JSONArray()); a.put("create_time", "2025-07-01 10:00");
            a.put("total_read_num", "0"); a.put("content", "<p>" + title + i + "</p>");
            Driver.srv.store().add("articles", a);
        }
    }

    /** Scrolls the list down to its end; the rows it then holds. */
    static int scroll(Driver d, String id) {
        // Counts the adapter's rows after Driver.scroll has settled, so any page requested by
        // reaching the end is included.
        return ((RecyclerView) d.scroll(id).find(id)).getAdapter().getItemCount();
    }

    @Test public void lifeIndexAndCategoryPaging() {
        articles("2", "4", "美食推荐", 12);
        Driver d = new Driver().start().tap("tv_quxiao").item("gv_sy", 2);
        assertTrue(d.dump(), d.dump().contains("美食推荐12") && d.dump().contains("出行"));
        d.item("gv_sy", 0);
        assertEquals(LifeListActivity.class, d.current().getClass());
        assertEquals(10, ((RecyclerView) d.find("recycle_lisst")).getAdapter().getItemCount());
        // The list shows ten rows first, and the next page brings it to 14. A second scroll that
        // stays at 14 shows the list stops at its end without repeating rows.
        assertEquals(14, scroll(d, "recycle_lisst"));
        assertEquals(14, scroll(d, "recycle_lisst"));
        assertTrue(d.dump(), d.dump().contains("南山美食地图"));
    }

    @Test public void newsTabsAndCollect() {
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_1").item("gv_sy", 3);
        assertTrue(d.dump(), d.dump().contains("公寓年度满意度调查"));
        // Tapping a tab's text switches the pager, checked here as page index 1.
        d.tap("\"租房攻略\"");
        assertEquals(1, ((ViewPager) d.find("viewpager")).getCurrentItem());
        d.tap("\"押金退还流程\"");
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) d.find("web_about")).getSettings().getMixedContentMode());
        // img_title_rigth opens the article menu, and tv_shoucang collects the article, which is
        // stored as a collects row with uid 1 and type 1.
        d.tap("img_title_rigth").tap("tv_shoucang");
        String id = Driver.srv.store().find("articles", "title", "押金退还流程").getString("id");
        assertEquals(1, Driver.srv.store().count("collects", "uid", "1", "type", "1", "source_id", id));
        // The menu is reopened to read the label that now shows for a collected article.
        d.tap("img_title_rigth");
        assertEquals("取消收藏", ((TextView) d.find("tv_shoucang")).getText().toString());
    }

    /** With no categories yet (server gone), the category button does nothing. */
    @Test public void categoryButtonBeforeCategories() {
        Driver d = new Driver().start().tap("tv_quxiao");
        // The server is stopped after launch, so the news screen never receives its categories.
        Driver.srv.stop();
        d.item("gv_sy", 3).tap("img_xz");
        assertEquals(InformationActivity.class, d.current().getClass());
    }

    @Test public void searchHotWordsHistoryAndPaging() {
        articles("1", "1", "电梯维修公告", 25);
        Driver d = new Driver().start().tap("tv_quxiao").tap("tv_ss");
        assertTrue(d.dump(), d.tap("\"  合同  \"").dump().contains("租房合同注意事项"));
        d.back();
        d.type("et_ss", "电梯维修").enter("et_ss");
        assertEquals(SearchlistActivity.class, d.current().getClass());
        assertFalse(((SwipeRefreshLayout) d.find("swipe_refresh")).isRefreshing());
        // The 25 matches arrive ten per page: 10, then 20, then the last 5 make 25.
        assertEquals(10, ((RecyclerView) d.find("recycle_lisst")).getAdapter().getItemCount());
        assertEquals(20, scroll(d, "recycle_lisst"));
        assertEquals(25, scroll(d, "recycle_lisst"));
        d.tap("tv_quxiao");
        // tv_quxiao leaves the results. The search screen then lists the query in its history, and
        // tapping that row puts the query back in the input.
        assertTrue(d.dump(), d.dump().contains("电梯维修"));
        d.item("list", 0);
        assertEquals("电梯维修", ((TextView) d.find("et_ss")).getText().toString());
    }
}
