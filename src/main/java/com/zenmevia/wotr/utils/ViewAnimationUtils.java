/*
 * Gives a view a quick pulse: it starts at 115% size and shrinks back to normal around its own
 * centre over 100 ms.
 */
package com.zenmevia.wotr.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class ViewAnimationUtils {
    private ViewAnimationUtils() {
    }


    public static void scaleAnimateView(View view) {
        ScaleAnimation scaleAnim = new ScaleAnimation(1.15f, 1f, 1.15f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        view.setAnimation(scaleAnim);
        scaleAnim.setDuration(100);
        scaleAnim.start();
    }

}
