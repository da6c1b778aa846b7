/*
 * A FrameLayout the user can drag by changing its translation, or tap as a whole. It takes every
 * touch away from its children and handles them in its own onTouchEvent. There it tells a drag
 * from a tap by the platform touch slop. Once the finger moves past the slop, the view follows the
 * finger from where it started. A release that never became a drag fires performClick.
 */
package com.norviza.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮视图:拖动时跟随手指,轻点时触发点击
 */
public class DragFloatView extends FrameLayout {

    /**
     * Platform distance in pixels a finger may travel before a touch counts as a drag.
     */
    private final int touchSlop;
    private float downX, downY, startTranslationX, startTranslationY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event means no child view ever receives touches, so the whole view
        // acts as one click and drag target.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once dragging has started it stays on until the next DOWN, so moving back inside
                // the slop keeps following. With a 16 px slop, a move of (10, 13) gives a hypot of
                // about 16.4, which starts the drag.
                if (dragging || Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // Offsets use raw screen coordinates measured from the DOWN point and are
                    // added to the translation captured at DOWN. Because of this, the view's own
                    // movement does not feed back into dx and dy.
                    setTranslationX(startTranslationX + dx);
                    setTranslationY(startTranslationY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                break;
        }
        return true;
    }
}
