/*
 * Checks that a fresh install starts, after the splash, on SignUpActivity, showing the
 * mobile-number label.
 */
package com.zenmevia.wotr;

import android.app.Activity;

import com.zenmevia.wotr.View.Activity.SignUpActivity;
import com.zenmevia.wotr.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallOpensSignUpForm() {
        Activity screen = AppHost.startApp();

        assertEquals(SignUpActivity.class, screen.getClass());
        // visibleTexts collects only VISIBLE TextViews with non-empty text, so the label is
        // actually displayed.
        assertTrue(AppHost.visibleTexts(screen).contains(screen.getString(R.string.MobileNumber)));
    }
}
