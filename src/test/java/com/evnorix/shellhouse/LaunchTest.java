package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test public void launchGoesHome() {
        Driver.server(true);
        Driver d = new Driver().startLoggedIn();
        assertEquals(MainActivity.class, d.current().getClass());
        d.tap("rb_main_check_4");
        assertTrue(d.dump(), d.dump().contains("贝壳小王"));
    }
}
