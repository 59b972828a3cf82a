/*
 * Runs the app under Robolectric as a JUnit test and drives it from standard input. main runs this
 * class through JUnitCore, and the test method does the work: it starts a fresh server and the
 * app, prints the first dump, then reads UTF-8 lines until end of input or quit. Each command goes
 * to one Driver call, and the new dump is printed after it. A failing command prints its error and
 * the loop goes on; the server is stopped at the end.
 */
package com.evnorix.shellhouse;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host: the server replacement on loopback and the app from its launcher under Robolectric, driven from stdin.
 * Commands: dump | tap ID|"text" | type ID text | enter ID | item ID n | scroll ID | set ID value | back | pick FILE | push JSON | shot FILE.png | quit
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Host {
    public static void main(String[] args) {
        // Set before runClasses, so the property is in place when the Robolectric runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The exit code is 0 only when the run succeeded, and 1 otherwise.
        System.exit(JUnitCore.runClasses(Host.class).wasSuccessful() ? 0 : 1);
    }

    @Test public void run() throws Exception {
        Driver.server(true);
        Driver d = new Driver().start();
        System.out.print(d.dump());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // Splits into at most three parts, so the text of a type command keeps its spaces:
            // "type et_content 下次 一起去" gives w[2] "下次 一起去".
            String[] w = line.trim().split(" ", 3);
            try {
                switch (w[0]) {
                    case "dump": break;
                    // Takes everything after "tap " rather than w[1], so a quoted text containing
                    // spaces passes whole. A bare "tap" throws here and is reported as an error.
                    case "tap": d.tap(line.trim().substring(4)); break;
                    case "type": d.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "enter": d.enter(w[1]); break;
                    case "item": d.item(w[1], Integer.parseInt(w[2])); break;
                    case "scroll": d.scroll(w[1]); break;
                    case "set": d.set(w[1], Integer.parseInt(w[2])); break;
                    case "back": d.back(); break;
                    case "pick": d.pick(new File(w[1])); break;
                    // The JSON is the rest of the line, so spaces inside it are kept.
                    case "push": d.push(line.trim().substring(5)); break;
                    // shot and the usage text both continue, which skips the dump that the other
                    // commands print.
                    case "shot": d.shot(w[1]); System.out.println("saved " + w[1]); continue;
                    default: System.out.println("commands: dump, tap ID|\"text\", type ID text, enter ID, item ID n, scroll ID, set ID value, back, pick FILE, push JSON, shot FILE.png, quit"); continue;
                }
                System.out.print(d.dump());
            } catch (Throwable e) {
                System.out.println("error: " + e);
            }
        }
        Driver.srv.stop();
    }
}
