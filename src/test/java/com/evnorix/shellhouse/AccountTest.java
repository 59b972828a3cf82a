/*
 * Drives the account screens end to end through Driver against the loopback server. It covers a
 * login with a rejected and then an accepted password, logout from settings, a password reset with
 * an SMS code read from the server, a password change, and the input checks. Each test starts from
 * fresh seed data and checks what the screen or toast shows and what the server's store holds
 * afterwards.
 */
package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.evnorix.utils.PreferencesUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in, log out, forgot password with the SMS code, change password; the login gate and input checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Restarts the server with fresh seed data, so a password changed by one test does not carry
     * into the next.
     */
    @Before public void fresh() { Driver.server(true); }

    /** From the app's start to the login screen: the mine tab's gate. */
    static Driver toLogin() {
        // tv_quxiao closes the update notice shown after launch, and the mine tab, tapped while
        // logged out, lands on LoginActivity.
        Driver d = new Driver().start().tap("tv_quxiao").tap("rb_main_check_4");
        assertEquals(LoginActivity.class, d.current().getClass());
        return d;
    }

    @Test public void loginShowsServerMsgThenFillsMineTab() {
        Driver d = toLogin().type("et_phone", "13800000000").type("et_password", "bad").tap("bt_login");
        assertEquals("账号或密码错误", d.toast());
        assertEquals(LoginActivity.class, d.current().getClass());
        // The phone number stays typed from the failed attempt. After the right password, the mine
        // tab is tapped again to show the profile.
        d.type("et_password", "123456").tap("bt_login").tap("rb_main_check_4");
        assertEquals("贝壳小王", ((TextView) d.find("tv_name")).getText().toString());
        assertTrue(d.dump(), d.dump().contains("粉丝  2"));
    }

    @Test public void logoutFromSettings() {
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_4").item("gv_mine", 8).tap("tv_exit").tap("\"确定\"");
        assertEquals(LoginActivity.class, d.current().getClass());
        // Logout leaves the stored token as an empty string, and the second mine-tab tap below is
        // expected to gate again.
        assertEquals("", PreferencesUtils.getString(d.current(), "token"));
        d.back().tap("rb_main_check_4");
        assertEquals(LoginActivity.class, d.current().getClass());
    }

    @Test public void forgotPasswordWithSmsCode() {
        Driver d = toLogin().tap("tv_wangji").type("et_phone", "13800000001").tap("tv_yzm");
        // lastSmsCode reads the code the server recorded for this phone when tv_yzm asked for one.
        d.type("et_yzm", Driver.srv.lastSmsCode("13800000001")).type("et_mima", "654321").type("et_ermima", "654321").tap("bt_mima");
        assertEquals("密码重置成功", d.toast());
        d.type("et_phone", "13800000001").type("et_password", "654321").tap("bt_login").tap("rb_main_check_4");
        assertEquals("租客小李", ((TextView) d.find("tv_name")).getText().toString());
    }

    @Test public void changePasswordNeedsTheOldOne() {
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_4").item("gv_mine", 8).tap("tv_changemima");
        d.type("et_old", "000000").type("et_mima", "abcdef").type("et_ermima", "abcdef").tap("bt_mima");
        assertEquals("原密码错误", d.toast());
        // Only the old password is retyped; the new and confirm fields keep abcdef from the failed
        // attempt.
        d.type("et_old", "123456").tap("bt_mima");
        assertEquals(SettingActivity.class, d.current().getClass());
        assertEquals("abcdef", Driver.srv.store().userByPhone("13800000000").getString("password"));
    }

    /** The checks the code makes before asking the server, and the server's answer to a wrong SMS code. */
    @Test public void harmlessMistakesAreToldNotSent() {
        Driver d = toLogin().tap("bt_login");
        assertEquals("请输入手机号", d.toast());
        d.type("et_phone", "13800000000").tap("bt_login");
        assertEquals("请输入密码", d.toast());
        d.tap("tv_wangji").type("et_phone", "13800000000").tap("tv_yzm").type("et_yzm", "x1");
        d.type("et_mima", "654321").type("et_ermima", "654320").tap("bt_mima");
        assertEquals("请保持新密码和确认密码一致", d.toast());
        d.type("et_ermima", "654321").tap("bt_mima");
        // x1 gets past the local checks, so this message is the server's rejection, and the
        // password read below is still the seeded one.
        assertEquals("验证码错误", d.toast());
        assertEquals("123456", Driver.srv.store().userByPhone("13800000000").getString("password"));
    }
}
