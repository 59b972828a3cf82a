package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.photoview.demo.ImagePagerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A post's detail (praise, collect, comment, praise list, report, photos, delete) and a comment's detail. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    @Before public void fresh() { Driver.server(true); }

    static String text(Driver d, String id) { return ((TextView) d.find(id)).getText().toString(); }

    /** The view with that id inside row n of the list, laid out as on screen. */
    static View inRow(Driver d, String list, int n, int id) {
        RecyclerView rv = (RecyclerView) d.find(list);
        rv.scrollToPosition(n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(n).itemView.findViewById(id);
    }

    /** Opens the newest post of the community tab (post 12 by 达人老陈: two praises, two comments). */
    static Driver newestPost() {
        return new Driver().startLoggedIn().tap("rb_main_check_2").item("recycle_lisst", 0);
    }

    @Test public void postPraiseCollectCommentPraiseListReport() {
        Driver d = newestPost();
        assertEquals("谢谢管家帮忙修好了热水器", text(d, "tv_bx_content"));
        d.tap("tv_zannum");
        assertEquals("3", text(d, "tv_zannum"));
        assertEquals(1, Driver.srv.store().count("praises", "uid", "1", "type", "3", "target", "12"));
        d.tap("img_title_rigth").tap("tv_shoucang");
        assertEquals(1, Driver.srv.store().count("collects", "uid", "1", "type", "2", "source_id", "12"));
        d.tap("tv_pj").type("et_content", "热水器什么牌子").tap("bt_fabu");
        assertEquals(1, Driver.srv.store().count("comments", "type", "3", "article_id", "12", "content", "热水器什么牌子"));
        assertTrue(d.dump(), d.dump().contains("热水器什么牌子"));
        d.tap("ll_zanmore");
        assertEquals(ZanActivity.class, d.current().getClass());
        assertTrue(d.dump(), d.dump().contains("贝壳小王") && d.dump().contains("租客小李"));
        d.tap("img_title_back").tap("img_title_rigth").tap("tv_jubao").type("et_content", "广告").tap("bt_tijiao");
        assertEquals(1, Driver.srv.store().count("reports", "uid", "1", "post_id", "12", "content", "广告"));
        assertEquals(SheQuInfoActivity.class, d.current().getClass());
    }

    /** The user's own post, reached from the mine tab: its photos open in the pager, and it can be deleted. */
    @Test public void ownPostPhotosAndDelete() {
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_4").tap("tv_shequ").item("recycle_lisst", 0);
        assertEquals("分享一张早餐照片", text(d, "tv_bx_content"));
        d.item("gv_sqpic", 1);
        assertEquals(ImagePagerActivity.class, d.current().getClass());
        assertEquals(2, d.current().getIntent().getStringArrayExtra("image_urls").length);
        assertEquals("2/2", text(d, "tv_indicator"));
        d.back().tap("img_title_rigth").tap("tv_delete");
        assertNull(Driver.srv.store().byId("posts", "10"));
        assertEquals(MySheQuActivity.class, d.current().getClass());
        assertTrue(d.dump(), !d.dump().contains("分享一张早餐照片") && d.dump().contains("公寓的猫又来串门了"));
    }

    /** Past the first page, scrolling to the end brings a post's older comments and a comment's older replies. */
    @Test public void commentsAndRepliesLoadMoreOnScroll() {
        EventsTest.comments("3", "12", "0", 20);
        EventsTest.comments("3", "12", "1", 15);
        Driver d = newestPost();
        assertTrue(d.dump(), d.scroll("recycle_lisst").scroll("recycle_lisst").dump().contains("管家真给力"));
        d.tap("tv_huifunum");
        assertTrue(d.dump(), d.scroll("recycle_lisst").scroll("recycle_lisst").dump().contains("是的，半小时就上门了"));
    }

    /** A comment's replies, a reply to it, and a praise on a reply. */
    @Test public void commentRepliesReplyAndPraise() {
        Driver d = newestPost();
        inRow(d, "recycle_lisst", 2, R.id.tv_huifunum).performClick();
        d.settle();
        assertEquals(PingLunInfoActivity.class, d.current().getClass());
        assertTrue(d.dump(), d.dump().contains("管家真给力") && d.dump().contains("是的，半小时就上门了"));
        inRow(d, "recycle_lisst", 1, R.id.cb_zan).performClick();
        d.settle();
        assertEquals(1, Driver.srv.store().count("praises", "uid", "1", "type", "4", "target", "3"));
        assertEquals("1", ((TextView) inRow(d, "recycle_lisst", 1, R.id.cb_zan)).getText().toString());
        d.tap("tv_pj").type("et_content", "同感").tap("bt_fabu");
        assertEquals(1, Driver.srv.store().count("comments", "parent_parent_id", "1", "content", "同感", "uid", "1"));
        assertTrue(d.dump(), d.dump().contains("同感"));
    }
}
