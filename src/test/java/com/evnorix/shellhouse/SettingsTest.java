/*
 * Robolectric tests for the settings screen and the WeChat entry points, each starting from a
 * fresh fake server. The push switch is checked through the static pushStopped flag of the
 * JPushInterface stub. fresh() does not reset that flag, so pushCacheAndVersion first asserts it
 * is false and ends by resuming push, which leaves it false again. The WeChat test only checks
 * that one receiver handles the refresh broadcast and that WXEntryActivity finishes without
 * crashing.
 */
package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import cn.jpush.android.api.JPushInterface;
import com.evnorix.shellhouse.wxapi.WXEntryActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings (push, cache, version; password, help and logout are in AccountTest/WebTest); the WeChat callbacks. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before public void fresh() { Driver.server(true); }

    @Test public void pushCacheAndVersion() {
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_4").item("gv_mine", 8);
        assertEquals(SettingActivity.class, d.current().getClass());
        assertFalse(JPushInterface.pushStopped);
        // Unchecking the message box stops push. Reopening settings from the mine grid (item 8)
        // must show the box still unchecked, so its state is read back from the push setting.
        d.tap("cb_xiaoxi");
        assertTrue(JPushInterface.pushStopped);
        assertFalse(((CheckBox) d.tap("img_title_back").item("gv_mine", 8).find("cb_xiaoxi")).isChecked());
        d.tap("cb_xiaoxi");
        assertFalse(JPushInterface.pushStopped);
        // Clearing the cache goes through a confirmation dialog; once confirmed, the size label
        // reads 0k.
        d.tap("ll_huancun").tap("\"确定\"");
        assertEquals("0k", ((TextView) d.find("tv_huancun")).getText().toString());
        assertEquals("当前版本V1.0", ((TextView) d.find("tv_banben")).getText().toString());
        d.tap("ll_bb");
        assertTrue(d.dump(), d.dump().contains("新增社区发帖"));
    }

    /** WeChat opens WXEntryActivity; its broadcast ACTION_REFRESH_WXAPP reaches AppRegister. Neither may crash. */
    @Test public void weChatCallbacksRun() {
        Driver d = new Driver().start();
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh).size());
        RuntimeEnvironment.getApplication().sendBroadcast(refresh);
        d.settle();
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent().setClassName("com.evnorix.shellhouse",
                "com.evnorix.shellhouse.wxapi.WXEntryActivity")).setup().get().isFinishing());
    }
}
