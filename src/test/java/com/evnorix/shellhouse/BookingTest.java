/*
 * Covers the bookings list, the house detail, and online signing with payment through PayTask and
 * WXAPIFactory, whose static pay results the tests set. The first seeded account has a signed
 * booking. The second has an unsigned one that the signing tests use.
 */
package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.alipay.sdk.app.PayTask;
import com.photoview.demo.ImagePagerActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My bookings, house detail, online signing and its payment. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    @Before public void fresh() { Driver.server(true); }

    /**
     * The pay results are static fields, so they are put back to the unpaid values after every
     * test. Otherwise a paid result set in one test would carry into the next.
     */
    @After public void unpaid() { PayTask.resultStatus = "6001"; WXAPIFactory.payResult = -2; }

    /** The seeded second account (an unsigned booking, no lease), logged in through LoginActivity; on the mine tab. */
    static Driver second() {
        Driver d = new Driver().start().tap("tv_quxiao").tap("rb_main_check_4");
        // Logs in as the second account directly, because startLoggedIn uses the first.
        return d.type("et_phone", "13800000001").type("et_password", "123456").tap("bt_login").tap("rb_main_check_4");
    }

    static String text(Driver d, String id) { return ((TextView) d.find(id)).getText().toString(); }

    @Test public void bookingsToHouseDetail() {
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_4").item("gv_mine", 0);
        assertTrue(d.dump(), d.dump().contains("南山花园 2室1厅") && d.dump().contains("已签约"));
        // performClick is called without settle, which leaves the dial intent in Robolectric's
        // queue; settle's bringUp would otherwise take it.
        d.find("bt_callme").performClick();
        Intent dial = shadowOf(d.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getData().toString());
        d.item("recycle_lisst", 0);
        assertEquals("¥2200元", text(d, "tv_zujin"));
        assertEquals("纬度 22.5364，经度 114.0576", text(d.tap("tv_add"), "tv_map_latlng"));
        d.tap("img_title_back").tap("daimajia_slider_image");
        assertEquals(ImagePagerActivity.class, d.current().getClass());
    }

    @Test public void signOnlineUnpaid() {
        Driver d = second().item("gv_mine", 0).tap("bt_qianyue");
        assertEquals("合计支付：¥4400元", text(d, "tv_heji"));
        assertEquals("请勾选合同条款", d.tap("tv_zhifu").toast());
        // With the terms ticked, the default pay results make the payment fail, and the signing
        // screen stays open.
        assertEquals("支付失败！", d.tap("rb_xieyi").tap("tv_zhifu").toast());
        assertEquals(ZaiXianQianYueActivity.class, d.current().getClass());
        // unpaid, nothing is signed: the booking can be signed again, and no lease shows after a new login
        assertEquals("支付失败！", d.back().tap("bt_qianyue").tap("rb_xieyi").tap("tv_zhifu").toast());
        d.back().back().item("gv_mine", 8).tap("tv_exit").tap("\"确定\"");
        d.type("et_phone", "13800000001").type("et_password", "123456").tap("bt_login").tap("rb_main_check_4");
        // After logging in again, grid item 6 finds no lease, so the failed payments signed
        // nothing.
        assertEquals("暂无签约", d.item("gv_mine", 6).toast());
    }

    /** Paid (set from here only): PayOkActivity with the amount, the house detail closed, back on the bookings. */
    @Test public void paidSigningOpensPayOk() {
        WXAPIFactory.payResult = 0;
        Driver d = second().item("gv_mine", 0).item("recycle_lisst", 0);
        // This test signs from the house detail's button. rb_weixin sends the payment through
        // WXAPIFactory, whose payResult of 0 was set above.
        d.tap("tv_qianyue").tap("rb_xieyi").tap("rb_weixin").tap("tv_zhifu");
        assertEquals("支付金额：¥4400元", text(d, "tv_qian"));
        d.tap("bt_wancheng");
        assertEquals(WoDeYuYueActivity.class, d.current().getClass());
    }
}
