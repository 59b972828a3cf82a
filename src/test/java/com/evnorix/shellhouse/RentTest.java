package com.evnorix.shellhouse;

import static com.evnorix.shellhouse.BookingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rent bills to pay, online payment with points, paid bills by month. */
@RunWith(RobolectricTestRunner.class)
public class RentTest {
    @Before public void fresh() { Driver.server(true); }

    @After public void unpaid() { PayTask.resultStatus = "6001"; }

    @Test public void payRentWithPointsThenBillsByMonth() throws Exception {
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_4").item("gv_mine", 5);
        d.tap("img_xz");
        assertEquals("支付：3500.0元", text(d, "cb_quanxuan"));
        d.tap("tv_zhifu");
        assertEquals("¥3500.0", text(d, "tv_yuan"));
        assertEquals("¥3495.0", text(d.type("ed_jifen", "500"), "tv_yuan"));
        assertEquals("¥3488.0", text(d.type("ed_jifen", "5000"), "tv_yuan"));
        assertEquals("支付失败！", d.tap("bt_zhifu").toast());
        assertEquals("支付失败", d.tap("ll_weixin").tap("bt_zhifu").toast());
        d.tap("img_title_back").tap("more");
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        d.tap("img_title_rigth").set("np_year", last.get(Calendar.YEAR)).set("np_month", last.get(Calendar.MONTH) + 1).tap("tv_queding");
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(last.getTime()) + "支付明细", text(d, "tv_yuefen"));
        assertTrue(d.dump(), d.dump().contains("备注：上月管理费"));
    }

    /** Paid (set from here only): PayOnlineActivity closes and PayRentActivity reloads its bills on return (the ticks are gone). */
    @Test public void paidRentClosesPayOnline() {
        PayTask.resultStatus = "9000";
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_4").item("gv_mine", 5).tap("cb_quanxuan");
        assertEquals("支付：3586.5元", text(d, "cb_quanxuan"));
        d.tap("tv_zhifu").tap("bt_zhifu");
        assertEquals(PayRentActivity.class, d.current().getClass());
        assertEquals("支付：0.0元", text(d, "cb_quanxuan"));
    }

    /** Cent amounts add up exactly: the label, the price on the payment screen, and that price less points. */
    @Test public void centBillsSumExactly() {
        JSONObject b = new JSONObject();
        b.put("uid", "1"); b.put("expenses_type", "4"); b.put("price", "256.03"); b.put("status", "未支付"); b.put("remark", "本月电费");
        Driver.srv.store().add("bills", b);
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_4").item("gv_mine", 5).tap("cb_quanxuan");
        assertEquals("支付：3842.53元", text(d, "cb_quanxuan"));
        assertEquals("¥3842.53", text(d.tap("tv_zhifu"), "tv_yuan"));
        assertEquals("¥3842.43", text(d.type("ed_jifen", "10"), "tv_yuan"));
    }

    /** The bill list failed to load: pay asks for a choice. The rate failed to load: points stay 0, the price stays. */
    @Test public void payWithoutBillListOrRate() throws Exception {
        JSONObject root = Driver.srv.store().root;
        Object bills = root.put("bills", "none");
        Driver d = new Driver().startLoggedIn().tap("rb_main_check_4").item("gv_mine", 5);
        assertEquals("请选择", d.tap("tv_zhifu").toast());
        root.put("bills", bills);
        root.remove("score_rate");
        HomeTest.refresh(d).tap("cb_quanxuan").tap("tv_zhifu").type("ed_jifen", "500");
        assertEquals("¥3586.5", text(d, "tv_yuan"));
        assertEquals("0", text(d, "ed_jifen"));
    }
}
