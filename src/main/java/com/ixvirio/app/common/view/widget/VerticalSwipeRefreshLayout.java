/*
 * SwipeRefreshLayout that stops intercepting a gesture once it has moved far enough sideways, so
 * horizontally scrolling children keep the drag.
 */
package com.ixvirio.app.common.view.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float downX;
    /**
     * The platform's scaled touch slop, in pixels, read once per instance.
     */
    private int touchSlop;


    public VerticalSwipeRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the x position is kept; vertical distance plays no part in the check below.
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Leave clearly horizontal drags to the children
                float dX = Math.abs(event.getX() - downX);
                // The limit is touchSlop plus 60 pixels. For example, with a slop of 24, a
                // 90-pixel sideways drag gives 90 > 84, so this returns false. Smaller moves fall
                // through to super.
                if (dX > touchSlop + 60) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }


}
