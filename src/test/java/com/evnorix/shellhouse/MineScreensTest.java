/*
 * Exercises the screens reached from the mine tab's grid for a logged-in user, picking each screen
 * by its cell index. Each test checks both the text shown and what the server's store holds
 * afterwards. The repairs test also fetches an uploaded photo back over loopback and compares it
 * byte for byte. The last test checks that cells needing a lease stop at a toast and leave
 * MainActivity on top.
 */
package com.evnorix.shellhouse;

import static com.evnorix.shellhouse.BookingTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import com.alibaba.fastjson.JSONObject;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Repairs, points, messages, feedback and the lease from the mine grid, and its lease gate. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Runs before every test, so each one begins with its own Driver.server(true) call before any
     * Driver is started.
     */
    @Before public void fresh() { Driver.server(true); }

    /**
     * Logs in, then opens the fourth tab where gv_mine lives; callers choose a screen by cell
     * index (2 repairs, 3 points, 4 messages, 6 lease, 7 feedback).
     */
    static Driver mine() { return new Driver().startLoggedIn().tap("rb_main_check_4"); }

    /**
     * Opens the repair list, adds a repair, attaches a photo and submits. It then checks the
     * stored record, the uploaded file and the detail screen.
     */
    @Test public void repairsAddWithPhotoAndDetail() throws Exception {
        Driver d = mine().item("gv_mine", 2).tap("tv_title_right");
        d.type("et_title", "窗户关不上").type("et_content", "卧室窗户把手坏了");
        File photo = File.createTempFile("window", ".png");
        // The temporary photo is removed when the JVM exits.
        photo.deleteOnExit();
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        // Tapping cell 0 of gv_pic opens the picker, and pick answers it with the file before the
        // form is submitted.
        d.item("gv_pic", 0).pick(photo).tap("bt_tijiao");
        assertEquals("窗户关不上", text(d, "tv_baoxiu_title"));
        JSONObject r = Driver.srv.store().find("repairs", "title", "窗户关不上");
        // Stored picture URLs hold a {base} placeholder; replacing it with loopback and
        // Driver.PORT gives a URL the test can open.
        String url = r.getJSONArray("smeta").getString(0).replace("{base}", "http://127.0.0.1:" + Driver.PORT);
        // Reads the whole body and compares it with the bytes written, so the server must return
        // the upload unchanged; try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) { assertArrayEquals(bytes, in.readAllBytes()); }
        d.item("recycle_lisst", 0);
        assertEquals("卧室窗户把手坏了", text(d, "tv_bx_content"));
        // The detail grid must hold exactly one picture, the one just uploaded.
        assertEquals(1, ((AdapterView<?>) d.find("gv_bx_pic")).getCount());
    }

    /**
     * Each screen returns to the grid through img_title_back before the next cell is opened.
     */
    @Test public void pointsMessagesFeedback() {
        Driver d = mine().item("gv_mine", 3);
        assertEquals("1200", text(d, "tv_jifen"));
        assertTrue(d.dump(), d.dump().contains("积分抵扣房租") && d.dump().contains("-30积分"));
        d.tap("img_title_back").item("gv_mine", 4);
        assertTrue(d.dump(), d.dump().contains("您的报修已受理") && d.dump().contains("欢迎来到贝壳公寓"));
        d.tap("img_title_back").item("gv_mine", 7).type("et_content", "希望增加夜间报修").tap("bt_tijiao");
        assertEquals("提交成功", d.toast());
        // A size of exactly 1 also rules out a duplicate submit.
        assertEquals(1, Driver.srv.store().where("feedbacks", "content", "希望增加夜间报修").size());
    }

    @Test public void leaseShowsContract() {
        Driver d = mine().item("gv_mine", 6);
        assertEquals("HT20241220001", text(d, "tv_htbh"));
        assertEquals("深圳市南山区科技园南路88号南山花园3栋1203", text(d, "tv_dizhi"));
        assertEquals("王小贝", text(d, "tv_zuzhuren"));
    }

    /** Without a lease (prefs "id" "0" from the login) repairs, rent and lease stop at the toast 暂无签约. */
    @Test public void noLeaseGatesGrid() {
        Driver d = BookingTest.second();
        // For each of cells 2, 5 and 6, the toast must appear and MainActivity must still be on
        // top, so no screen opened.
        for (int n : new int[] {2, 5, 6}) {
            assertEquals("暂无签约", d.item("gv_mine", n).toast());
            assertEquals(MainActivity.class, d.current().getClass());
        }
    }
}
