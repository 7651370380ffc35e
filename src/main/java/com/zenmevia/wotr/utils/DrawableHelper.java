/*
 * Loads a drawable and a colour from resources into one helper, tints the drawable and sets it as
 * a compound drawable of a text view. The calls must come in order: withDrawable and withColor
 * before tint, because tint uses both, and tint before applyToText.
 */
package com.zenmevia.wotr.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.TextView;

/**
 * Tints a drawable resource with a colour resource and puts it beside a label, e.g.
 * DrawableHelper.withContext(c).withColor(R.color.Black).withDrawable(R.drawable.ic_farm).tint()
 * .applyToText(label, 2).
 */
public class DrawableHelper {
    private final Context context;
    private int color;
    private Drawable drawable;

    private DrawableHelper(Context context) {
        this.context = context;
    }

    public static DrawableHelper withContext(Context context) {
        return new DrawableHelper(context);
    }

    public DrawableHelper withColor(@ColorRes int colorRes) {
        color = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public DrawableHelper withDrawable(@DrawableRes int drawableRes) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
        return this;
    }

    public DrawableHelper tint() {
        // mutate gives this drawable its own state, so the tint does not reach other users of the
        // same resource.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        return this;
    }

    /**
     * Position 1 puts the drawable left of the text, 2 above, 3 right and 4 below.
     */
    public void applyToText(TextView textView, int position) {
        Drawable[] drawables = new Drawable[4];
        // Positions outside 1 to 4 throw. The other three sides are set to null, which clears any
        // drawables already there.
        drawables[position - 1] = drawable;
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public void applyToTop(TextView textView) {
        applyToText(textView, 2);
    }
}
