package com.evnorix.shellhouse;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test public void launchGoesHome() {
        Driver.server(true);
        Driver d = new Driver().start();
        System.out.println(d.dump());
        assertEquals(MainActivity.class, d.current().getClass());
    }
}
