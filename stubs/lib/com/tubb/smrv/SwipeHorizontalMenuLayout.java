// Stand-in for com.tubb.smrv (swipemenu-recyclerview, not served here): a row whose first child is
// the content and whose second child, laid out to its right, is a menu that a swipe to the left
// reveals and a swipe to the right hides again, when swiping is enabled.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeHorizontalMenuLayout extends FrameLayout {
    private boolean swipeEnable = true;
    private float downX;

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable)
            scrollTo(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            menu.layout(right - left, menu.getTop(), right - left + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            downX = event.getX();
        return swipeEnable && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > getWidth() / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnable || getChildCount() < 2)
            return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP)
            scrollTo(event.getX() < downX ? getChildAt(1).getWidth() : 0, 0);
        return true;
    }
}
