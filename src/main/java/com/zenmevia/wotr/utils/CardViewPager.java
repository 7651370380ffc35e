package com.zenmevia.wotr.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal pager of cards: with the animation on, the cards beside the current one are shown
 * smaller, and with fading on they are also faded by the fade factor.
 */
public class CardViewPager extends ViewPager {
    private static final float MIN_SCALE = 0.85f;
    private boolean animationEnabled = true;
    private boolean fadeEnabled = false;
    private float fadeFactor = 0.5f;

    public CardViewPager(Context context) {
        this(context, null);
    }

    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new CardPageTransformer());
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    private class CardPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float distance = Math.min(Math.abs(position), 1f);
            float scale = animationEnabled ? 1 - (1 - MIN_SCALE) * distance : 1;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(fadeEnabled ? 1 - fadeFactor * distance : 1);
        }
    }
}
