/*
 * Exercises the community screens through Driver. It covers the feed's newest and hottest tabs,
 * publishing with a photo picked from a generated PNG, the login gate on posting, the reload of
 * one's own page, photos in collection edit mode, and the community page's background, fans and
 * follow toggle. Driver.pick answers the picker and crop screens, and results are checked both on
 * screen and in the server's store.
 */
package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The community feed and publishing, a user's community page with follows/fans, and the login gate of the posting screens. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * Fresh seed data for each test, so follows and posts added here do not change another test's
     * counts.
     */
    @Before public void fresh() { Driver.server(true); }

    /** The text of post row n on the feed page shown now. */
    static String row(Driver d, int n) {
        ViewPager vp = (ViewPager) d.find("viewpager");
        // The feed has one recycler per pager page, so the test uses the one in the view of the
        // fragment that getItem gives for the current page.
        RecyclerView rv = (RecyclerView) ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView().findViewById(R.id.recycle_lisst);
        rv.scrollToPosition(n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        // Scrolling alone does not bind rows. Measuring and laying out at the current size makes a
        // holder for position n exist before it is looked up.
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return ((TextView) rv.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.tv_c)).getText().toString();
    }

    static File png(File f) throws Exception {
        // Writes an 8 by 8 PNG into f and returns f, ready for Driver.pick.
        try (FileOutputStream o = new FileOutputStream(f)) { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o); }
        return f;
    }

    @Test public void feedAllHotAndPublishWithPhoto() throws Exception {
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_2");
        assertEquals("谢谢管家帮忙修好了热水器", row(d, 0));
        assertEquals("地铁站到公寓的近路", row(d, 1));
        d.tap("\"最热\"");
        assertEquals("有人参加屋顶派对吗", row(d, 1));
        // gv_pic item 0 opens the outside picker that pick on the next line answers.
        d.tap("\"全部\"").tap("img_fabu").type("et_content", "新来的邻居，请多关照").item("gv_pic", 0);
        d.pick(png(File.createTempFile("photo", ".png"))).tap("bt_tijiao");
        JSONObject post = Driver.srv.store().find("posts", "uid", "1", "detail", "新来的邻居，请多关照");
        assertEquals(1, post.getJSONArray("photos").size());
        assertEquals("新来的邻居，请多关照", row(d, 0));
    }

    /** Not logged in, the publish button, a post row and a post's menu each send the user to LoginActivity. */
    @Test public void postingScreensNeedLogin() {
        Driver d = new Driver().start().tap("tv_quxiao").tap("rb_main_check_2").tap("img_fabu");
        assertEquals(LoginActivity.class, d.current().getClass());
        assertEquals("请先登录", d.toast());
        // img_title_back leaves LoginActivity and returns to the feed for the next gated tap.
        d.tap("img_title_back").item("recycle_lisst", 0);
        assertEquals(LoginActivity.class, d.current().getClass());
        d.tap("img_title_back").tap("img_zk");
        assertEquals(LoginActivity.class, d.current().getClass());
    }

    /** Back on one's own page after posting, page one is reloaded over the rows shown: the new post leads. */
    @Test public void ownPageReloadsAfterPosting() {
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_4").tap("tv_shequ").tap("img_fabu").type("et_content", "楼下快递柜满了").tap("bt_tijiao");
        assertEquals("楼下快递柜满了", ((TextView) PostTest.inRow(d, "recycle_lisst", 0, R.id.tv_c)).getText().toString());
        assertEquals(5, ((RecyclerView) d.find("recycle_lisst")).getAdapter().getItemCount());
    }

    /** In the collections' edit mode a post's photos are not opened. */
    @Test public void collectedPostPhotosClosedWhileEditing() {
        Driver d = CollectTest.collections().tap("\"帖子\"").tap("tv_title_right").item("gv_pic", 0);
        assertEquals(MyShouCangActivity.class, d.current().getClass());
    }

    /** Own page: posts, counts, a new background; then the fans list's follow toggle and another user's page. */
    @Test public void communityPageBackgroundFansAndFollow() throws Exception {
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_4").tap("tv_shequ");
        assertTrue(d.dump(), d.dump().contains("分享一张早餐照片"));
        assertEquals("1", ((TextView) d.find("tv_guanzhu")).getText().toString());
        assertEquals("2", ((TextView) d.find("tv_fensi")).getText().toString());
        String bg = Driver.srv.store().user("1").getString("user_background");
        File photo = png(File.createTempFile("backdrop", ".png"));
        // The first pick answers the gallery. The second answers the next outside screen that the
        // app starts from that result.
        d.tap("backdrop").tap("\"从相册选择\"").pick(photo).pick(photo);
        assertNotEquals(bg, Driver.srv.store().user("1").getString("user_background"));
        d.tap("lay_fans");
        assertEquals(FenSiActivity.class, d.current().getClass());
        // The follow button in the first fan row is clicked directly, so settle is called on the
        // next line to let its request finish.
        PostTest.inRow(d, "recycle_lisst", 0, R.id.img_gz).performClick();
        d.settle();
        assertEquals(1, Driver.srv.store().count("follows", "uid", "1", "target", "3"));
        d.item("recycle_lisst", 0);
        assertEquals("达人老陈", ((TextView) d.find("tv_nick")).getText().toString());
        d.tap("tv_focus");
        // On that user's page, tv_focus undoes the follow made from the fans list.
        assertEquals(0, Driver.srv.store().count("follows", "uid", "1", "target", "3"));
        assertEquals("关注", ((TextView) d.find("tv_focus")).getText().toString());
        // Reopening the page from the fans list still shows the unfollowed label.
        assertEquals("关注", ((TextView) d.back().item("recycle_lisst", 0).find("tv_focus")).getText().toString());
    }
}
