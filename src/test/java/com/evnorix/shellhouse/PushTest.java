/*
 * Checks what opening a push notification does, with each push given to Driver.push as JSON. The
 * first test opens my messages and checks that a stored message title is shown. The second test
 * sends pushes before and after login, comparing d.stack's size before and after each one. A push
 * either adds exactly one activity, whose class and intent extras are checked, or it must leave
 * the stack unchanged.
 */
package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Runs before every test, so each one begins with its own Driver.server(true) call.
     */
    @Before public void fresh() { Driver.server(true); }

    /** An opened message push (type 7) shows my messages from the server. */
    @Test public void pushOpensMessages() {
        // Type 7 with redirect "0" goes to the list, so the title of stored message 3 must appear
        // there.
        Driver d = new Driver().startLoggedIn().push("{\"type\":\"7\",\"redirect\":\"0\"}");
        assertEquals(MyMessageActivity.class, d.current().getClass());
        assertTrue(d.dump(), d.dump().contains(Driver.srv.store().byId("messages", "3").getString("title")));
    }

    /** JGPushReceiver: nothing opens before login; then by type, redirect set = detail with that id, empty or "0" = list. */
    @Test public void pushRoutingTable() {
        // Sent while logged out, this push must leave the single starting activity alone.
        Driver d = new Driver().start().tap("tv_quxiao").push("{\"type\":\"1\",\"redirect\":\"1\"}");
        assertEquals(1, d.stack.size());
        d.tap("rb_main_check_4").type("et_phone", "13800000000").type("et_password", "123456").tap("bt_login");
        // Each row holds the type, the redirect (null means the key is left out), the expected
        // activity (null means nothing opens) and the expected "tag" extra.
        Object[][] table = {
            {"1", "1", PaiDuiInfoActivity.class, null}, {"1", "0", PaiDuiActivity.class, null},
            {"2", "1", HuoDongHuiGuInfoActivity.class, null}, {"2", "", HuoDongHuiGuActivity.class, null},
            {"3", "2", BeiKeDaRenInfoActivity.class, null}, {"3", "0", BeiKeDaRenActivity.class, null},
            {"4", "14", ZiXunInfoActivity.class, "2"}, {"4", "", LifeActivity.class, null},
            {"5", "1", ZiXunInfoActivity.class, "1"}, {"5", "0", InformationActivity.class, null},
            {"6", "1", WebViewActivity.class, "6"}, {"7", "0", MyMessageActivity.class, null},
            {"9", "1", null, null}, {"1", null, null, null}};
        for (Object[] row : table) {
            // The stack size before the push, compared afterwards.
            int n = d.stack.size();
            // A null redirect omits the key, so the last row sends {"type":"1"}.
            d.push("{\"type\":\"" + row[0] + "\"" + (row[1] == null ? "" : ",\"redirect\":\"" + row[1] + "\"") + "}");
            String what = row[0] + "/" + row[1];
            // Type 9, and type 1 with no redirect, must open nothing.
            if (row[2] == null) { assertEquals(what, n, d.stack.size()); continue; }
            assertEquals(what, n + 1, d.stack.size());
            assertEquals(what, row[2], d.current().getClass());
            assertEquals(what, row[3], d.current().getIntent().getStringExtra("tag"));
            String id = d.current().getIntent().getStringExtra("id");
            // The "id" extra must equal the redirect, except that "" or "0" must give no id: row
            // {"4","14"} expects "14", and row {"1","0"} expects null.
            assertEquals(what, "".equals(row[1]) || "0".equals(row[1]) ? null : row[1], id);
        }
    }
}
