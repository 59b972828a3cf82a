/*
 * Tests the personal-info screen, which is reached from the mine tab. Each test opens
 * PersonalActivity through personal(), edits one field and then asserts two things: the value the
 * screen shows, and the user record in the server's store read through me(). Choices are made by
 * tapping a view by its quoted text, by setting a number picker, or by picking a list row. Files
 * go through pick. Most tests start already logged in; the real-name test logs in as a second user
 * by phone and password.
 */
package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Personal info from the mine tab (PersonalActivity and the screens it opens). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Runs before every test, so each one begins with its own Driver.server(true) call before
     * logging in.
     */
    @Before public void fresh() { Driver.server(true); }

    /**
     * Taps the mine tab, then ll_p, and fails at once unless PersonalActivity is on top; it
     * returns the same driver so calls can chain.
     */
    static Driver personal(Driver d) {
        d.tap("rb_main_check_4").tap("ll_p");
        assertEquals(PersonalActivity.class, d.current().getClass());
        return d;
    }

    static String shown(Driver d, String id) { return ((TextView) d.find(id)).getText().toString(); }

    /**
     * Looks up the logged-in user's record by phone each time it is called, so it is read after
     * the UI action whose result it checks.
     */
    static JSONObject me() { return Driver.srv.store().userByPhone("13800000000"); }

    @Test public void sexBirthdayHometown() throws Exception {
        // A quoted argument taps the view showing that text; choosing 女 is expected to be stored
        // as sex "2".
        Driver d = personal(new Driver().startLoggedIn()).tap("ll_sex").tap("\"女\"");
        assertEquals("2", me().getString("sex"));
        assertEquals("女", shown(d, "tv_sex"));
        // Only the year is set; the expected month and day, 08-16, come from the picker's starting
        // values, and 狮子座 is the sign that date falls in.
        d.tap("ll_shengri").set("np_year", 1990).tap("tv_queding");
        assertEquals("1990-08-16", me().getString("birthday"));
        assertEquals("1990-08-16", shown(d, "tv_shengri"));
        assertEquals("狮子座", shown(d, "tv_xingzuo"));
        // Row 19 of lv_jiguan is expected to be 海南, which is stored in place.
        d.tap("ll_jiguan").item("lv_jiguan", 19);
        assertEquals("海南", me().getString("place"));
        assertEquals("海南", shown(d, "tv_jiguan"));
    }

    @Test public void avatarFromGalleryThroughCrop() throws Exception {
        Driver d = personal(new Driver().startLoggedIn()).tap("img_photo").tap("\"从相册选择\"");
        File png = File.createTempFile("avatar", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        d.pick(png).pick(png); // the gallery, then the crop app writing its output file
        // A name ending in _crop.png shows that the server received the cropped output, not the
        // file first picked from the gallery.
        assertTrue(me().getString("user_logo"), me().getString("user_logo").endsWith("_crop.png"));
        assertEquals("修改成功", d.toast());
    }

    @Test public void nicknameAndInterests() {
        // The nickname and interests screens both use et_name and bt_save, and each save returns
        // to the personal screen.
        Driver d = personal(new Driver().startLoggedIn()).tap("ll_nicheng").type("et_name", "小王同学").tap("bt_save");
        assertEquals("小王同学", shown(d, "tv_nicheng"));
        d.tap("ll_xingqu").type("et_name", "读书 跑步").tap("bt_save");
        assertEquals("读书 跑步", shown(d, "tv_xingqu"));
        assertEquals("小王同学", me().getString("user_nickname"));
        assertEquals("读书 跑步", me().getString("hobby"));
    }

    @Test public void tagsAddAndDelete() {
        // Adding a tag must come back to GeXingBiaoQianActivity with the new tag listed.
        Driver d = personal(new Driver().startLoggedIn()).tap("ll_biaoqian").tap("bt_add").type("et_biaoqian", "夜跑").tap("bt_save");
        assertEquals(GeXingBiaoQianActivity.class, d.current().getClass());
        assertTrue(d.dump(), d.dump().contains("夜跑"));
        // Enters edit mode, taps img_del and finishes. The stored labels must then be exactly the
        // ids "2" and "5" in that order, and 爱运动 must no longer be shown.
        d.tap("\"编辑\"").tap("img_del").tap("\"完成\"");
        assertEquals("[\"2\",\"5\"]", me().getJSONArray("labels").toJSONString());
        assertFalse(d.dump(), d.dump().contains("爱运动"));
    }

    @Test public void realNameVerification() {
        // Uses AccountTest.toLogin and the second seeded phone, rather than startLoggedIn.
        Driver d = AccountTest.toLogin().type("et_phone", "13800000001").type("et_password", "123456").tap("bt_login");
        personal(d).tap("ll_shiming").type("et_name", "李租客").type("et_code", "43010219950302002X").tap("bt_tijiao");
        assertEquals(RenZhengResultActivity.class, d.current().getClass());
        assertEquals("已通过", shown(d, "tv_jieguo"));
        assertEquals("43010219950302002X", shown(d, "tv_code"));
        // The submission must also leave cart_status "2" in the store, alongside the 已通过 shown on
        // the result screen.
        assertEquals("2", Driver.srv.store().userByPhone("13800000001").getString("cart_status"));
    }
}
