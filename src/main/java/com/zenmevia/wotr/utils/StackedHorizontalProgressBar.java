/*
 * Horizontal progress bar that draws its secondary progress stacked after the primary one. The
 * secondary value passed in is a length added to the primary, not an absolute position, and the
 * sum is capped at the maximum.
 */
package com.zenmevia.wotr.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class StackedHorizontalProgressBar extends ProgressBar {

    private Paint paint;

    int primary_progress, max_value;

    public StackedHorizontalProgressBar(Context context) {
        super(context);
        init();
    }

    public StackedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public synchronized void setMax(int maxValue) {
        this.max_value = maxValue;

        super.setMax(max_value);
    }

    @Override
    public synchronized void setProgress(int progress) {
        if (progress > max_value) {
            progress = max_value;
        }

        this.primary_progress = progress;
        super.setProgress(progress);
    }

    @Override
    public synchronized void setSecondaryProgress(int secondaryProgress) {
        int secProgressBar = secondaryProgress;
        // With max 100 and primary 60, a secondary of 50 is cut to 40, and the bar receives 100.
        if (this.primary_progress + secondaryProgress > max_value) {
            secProgressBar = max_value - this.primary_progress;
        }
        super.setSecondaryProgress(this.primary_progress + secProgressBar);
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.BLACK);

        // Syncs the cached fields with whatever the base class holds once its constructor has
        // finished.
        primary_progress = getProgress();
        max_value = getMax();
    }
}
