package com.evnorix.shellhouse;

import static com.evnorix.shellhouse.BookingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My collections (MyShouCangActivity; WoDeShouCangActivity has no caller in the tree). */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    @Before public void fresh() { Driver.server(true); }

    /** The collections screen from the mine grid (it starts RMService). */
    static Driver collections() {
        return new Driver().startLoggedIn().tap("rb_main_check_4").item("gv_mine", 1);
    }

    /** Taps the selector of row n in a list. */
    static Driver tick(Driver d, String list, int n) {
        ((ViewGroup) d.find(list)).getChildAt(n).findViewById(R.id.img_xz).performClick();
        return d.settle();
    }

    @Test public void listEditDelete() {
        Driver d = collections();
        assertTrue(d.dump(), d.dump().contains("深圳租房新规解读") && d.dump().contains("如何看懂租房合同"));
        assertTrue(d.dump(), d.tap("\"帖子\"").dump().contains("地铁站到公寓的近路"));
        d.tap("\"资讯\"").tap("tv_title_right");
        tick(d, "recycle_lisst", 0).tap("tv_shanchu").tap("\"确定\"");
        assertEquals("删除成功", d.toast());
        assertEquals(0, Driver.srv.store().count("collects", "uid", "1", "type", "1", "source_id", "14"));
        assertFalse(d.dump(), d.dump().contains("如何看懂租房合同"));
    }

    /** Edit on the 帖子 tab checks that tab's rows: an empty 资讯 list shows no placeholder over them. */
    @Test public void editChecksCurrentTab() {
        Driver.srv.store().list("collects").removeAll(Driver.srv.store().where("collects", "type", "1"));
        Driver d = collections().tap("\"帖子\"").tap("tv_title_right");
        assertFalse(d.dump(), d.dump().contains("暂无收藏"));
        assertTrue(d.dump(), d.dump().contains("tv_shanchu"));
    }

    /** RMService relays each row tick (com.servicedemo4 "refrech" n → jason.broadcast "attid" n): ticking every row ticks 全选, unticking one clears it. */
    @Test public void rowTicksKeepSelectAllInStep() {
        Driver d = collections().tap("tv_title_right");
        tick(tick(d, "recycle_lisst", 0), "recycle_lisst", 1);
        assertEquals("取消全选", text(d, "cb_quanxuan"));
        assertEquals("全选", text(tick(d, "recycle_lisst", 1), "cb_quanxuan"));
        d.back();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(r -> r.getIntentFilter().hasAction("jason.broadcast")));
    }
}
