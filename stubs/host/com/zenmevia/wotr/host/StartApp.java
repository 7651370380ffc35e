// The start command (see README): under Robolectric, the Android device stand-in, it starts the
// app from its launcher activity, lets the splash delay pass and prints the screen that came up
// with its visible texts. Run with: mvn -q test -Dtest=StartApp -Dtests.redirect=false
package com.zenmevia.wotr.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Activity screen = AppHost.startApp();
        System.out.println("Screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) {
            for (String text : AppHost.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
        }
    }
}
