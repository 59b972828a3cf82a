package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.evnorix.utils.CommonUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {
    @Before public void fresh() { Driver.server(true); }

    /** The listener: network failure toasts 网络连接失败, another code toasts the server's msg, code "1" goes on;
     *  the stored token then names the user to the server (info answers the logged-in user). */
    @Test public void listenerCodesAndToken() {
        Driver d = new Driver().start().tap("tv_quxiao").tap("rb_main_check_4").type("et_phone", "13800000001").type("et_password", "123456");
        Driver.srv.stop();
        assertEquals("网络连接失败", d.tap("bt_login").toast());
        assertEquals(LoginActivity.class, d.current().getClass());
        Driver.server(true).store().userByPhone("13800000001").put("password", "654321");
        assertEquals("账号或密码错误", d.tap("bt_login").toast());
        assertEquals(LoginActivity.class, d.current().getClass());
        d.type("et_password", "654321").tap("bt_login");
        assertEquals(MainActivity.class, d.current().getClass());
        Driver.srv.store().userByPhone("13800000001").put("user_nickname", "新昵称");
        assertEquals("新昵称", ((TextView) d.tap("rb_main_check_4").find("tv_name")).getText().toString());
    }

    /** REQUEST_NETWORK_FAILED_READ_CACHE: with the server gone, a home refresh is answered from the last good index. */
    @Test public void homeRefreshReadsCache() throws Exception {
        Driver d = new Driver().start().tap("tv_quxiao");
        Driver.srv.stop();
        HomeTest.refresh(d);
        assertNotEquals("网络连接失败", d.toast());
        String expert = Driver.srv.store().list("experts").get(0).getString("title");
        assertTrue(d.dump(), d.dump().contains(expert));
    }

    /** CommonUtil.checkVersion: true only when the server's dotted version is newer, part by part as numbers. */
    @Test public void checkVersion() {
        assertTrue(CommonUtil.checkVersion("1.0", "1.0.1"));
        assertTrue(CommonUtil.checkVersion("1.9", "1.10"));
        assertTrue(CommonUtil.checkVersion("1.2.9", "2.0"));
        assertFalse(CommonUtil.checkVersion("1.0.1", "1.0"));
        assertFalse(CommonUtil.checkVersion("1.0", "1.0"));
        assertFalse(CommonUtil.checkVersion("1.0", "1.0.0"));
        assertFalse(CommonUtil.checkVersion("2.0", "1.10"));
    }
}
