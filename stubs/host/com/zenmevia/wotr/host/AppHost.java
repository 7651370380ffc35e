// Host glue for Robolectric, which stands in for the Android device here: starts the app as
// Android does (the manifest's launcher activity with WOTRApp), follows the screens it opens and
// reads what a screen shows. Used by the start command (StartApp) and by the tests.
package com.zenmevia.wotr.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevia.wotr.stub.StubServer;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public final class AppHost {
    private AppHost() {
    }

    /**
     * Brings up the backend stand-in, opens the launcher activity, lets the splash delay pass and
     * returns the screen it opened.
     */
    public static Activity startApp() {
        StubServer.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zenmevia.wotr", "com.zenmevia.wotr.View.Activity.SplashActivity");
        Activity splash = open(launch);
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return nextScreen(splash) != null;
        });
        return follow(splash);
    }

    /**
     * Runs the main looper until the condition holds, for up to 20 s: answers of the backend
     * arrive on OkHttp's threads and are then posted to the main looper.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the next screen the activity starts and opens it. */
    public static Activity follow(Activity from) {
        waitFor(() -> nextScreen(from) != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * The next started screen of this app, passing over other started intents (e.g. permission
     * requests); null while there is none.
     */
    private static Intent nextScreen(Activity from) {
        Intent next;
        while ((next = shadowOf(from).peekNextStartedActivity()) != null && next.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** The texts of the views shown on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
