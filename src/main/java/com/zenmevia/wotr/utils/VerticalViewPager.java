/*
 * Turns the horizontal ViewPager into a vertical one by swapping touch coordinates before the base
 * class sees them. A page transformer cancels each page's horizontal slide and instead moves,
 * fades and scales the page vertically. The transformer acts only while animationEnabled is set
 * and mPageMargin is positive. setPageMargin turns the margin into padding on all four sides.
 */
package com.zenmevia.wotr.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class VerticalViewPager extends ViewPager {
    private static final float Min_Scale = 0.65f;
    private float MAX_SCALE = 0.2f;
    private boolean animationEnabled = true;
    private boolean fadeEnabled = false;
    private float fadeFactor = 0.5f;
    private int tbPageMargin;
    private int mPageMargin;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets a margin. With the single-argument constructor mPageMargin
        // stays 0, and pages are left untransformed until setPageMargin is called with a positive
        // value.
        mPageMargin = dp2px(context.getResources(), 15);
        tbPageMargin = dp2px(context.getResources(), 10);
        init();
    }

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }


    private void init() {
        setPageTransformer(true,new VerticalPageTransformer());
        /**
         * 设置滑动的效果 用一个继承 pageTransform的方法
         * public void setPageTransformer (boolean reverseDrawingOrder, PageTransformer transformer)
         * 重点的在于transformPage的 view 和position 这两个
         */
        setClipChildren(false);//对ViewGroup类型有效，设置“false”后子视图将不被限制在他们的范围内绘制。默认这个属性为“true”。
        setClipToPadding(false);//对ViewGroup类型有效，设置为false后，这个layout容器的padding部分也可以显示子View的视图信息
        setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);//关闭OverScroll效果
        setOffscreenPageLimit(3);//设置缓冲屏幕数量
        setOverScrollMode(OVER_SCROLL_NEVER);//关闭OverScroll效果

    }

    /**
     * Converts dp to pixels using the screen density; 15 dp at density 2.0 gives 30 px, and the
     * int cast truncates any fraction.
     */
    public int dp2px(Resources resources, int dp) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, dm);
        return px;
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

    @Override
    public void setPageMargin(int marginPixels) {
        mPageMargin = marginPixels;
        // The margin is not handed to ViewPager, so no gap is added between pages; with
        // clipToPadding off, neighbouring pages can draw into this padding.
        setPadding(mPageMargin, mPageMargin, mPageMargin, mPageMargin);
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            if (mPageMargin > 0  && animationEnabled) {
                if (position < -1) { //滑动左边出屏
                    view.setAlpha(0);

                } else if (position <= 0) {//当前页向左滑动出屏

                    view.setAlpha(1);
                    // Multiplying the width by -position cancels the pager's own horizontal
                    // offset, and translationY lifts the page instead; position -0.5 on an 800 px
                    // page lifts it 400 px.
                    view.setTranslationX(view.getWidth() * -position);
                    view.setTranslationY(view.getHeight() * position);
                    view.setScaleX(1);
                    view.setScaleY(1);
                } else if (position <= 1) {//滑动右边出屏
                    // The incoming page fades and grows toward full size: at position 0.5, alpha
                    // is 0.5 and scale is 0.65 + 0.35 * 0.5 = 0.825.
                    view.setAlpha(1 - position);
                    view.setTranslationX(view.getWidth() * -position);
                    view.setTranslationY(0);
                    //根据位置进行缩放
                    float scaleFactor = Min_Scale
                            + (1 - Min_Scale) * (1 - Math.abs(position));
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);
                } else if (position > 1) {//滑动右边出屏
                    view.setAlpha(0);
                }
            }
        }

    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Each axis is rescaled to the other's length. In a 400 x 800 view, a touch at (100, 400)
        // becomes (200, 200), and a second swap restores (100, 400).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev); // return touch coordinates to original reference frame for any child views
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unlike in onInterceptTouchEvent, the event is not swapped back after the call.
        return super.onTouchEvent(swapXY(ev));
    }
}
