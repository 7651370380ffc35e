/*
 * Passes every touch to a ScaleGestureDetector. Its callback keeps a running zoom level and scales
 * an image matrix about the pinch focus, and the view switches to matrix scaling on the first
 * pinch.
 */
package com.zenmevia.wotr.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that zooms its picture with a pinch, between its original size and four times
 * that, around the pinch's focus.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new zoom to 1 to 4 and turns it into the step to apply. At zoom 3 a
                // factor of 2 gives min(6, 4) / 3 = 1.33, ending at 4.
                float factor = Math.max(1f, Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM)) / zoom;
                zoom *= factor;
                if (getScaleType() != ScaleType.MATRIX) {
                    // Starts from the current matrix, so the picture keeps its fitted place when
                    // the scale type changes.
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }
}
