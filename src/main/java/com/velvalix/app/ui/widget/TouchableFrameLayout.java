/*
 * Watches each touch on its way to the children and calls the listener once per gesture. That
 * happens when the touch moves beyond the system touch slop from where it went down, or when a
 * second finger joins. Every event is then passed on unchanged, so the children handle it as
 * usual.
 */
package com.velvalix.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

/**
 * Frame around a map that reports when a touch has moved the content further than the touch
 * slop, once per gesture; it never takes the touches from its children.
 */
public class TouchableFrameLayout extends FrameLayout {
    private Function0<?> significantMoveListener;
    private float downX;
    private float downY;
    private boolean reported;

    public TouchableFrameLayout(Context context) {
        super(context);
    }

    public TouchableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSignificantMoveEventListener(Function0<?> listener) {
        significantMoveListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Resetting on each down lets each new gesture report once.
                reported = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop is in pixels scaled for the screen density. A second pointer counts at
                // once, since a pinch may barely move the first finger.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!reported && (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop || event.getPointerCount() > 1)) {
                    reported = true;
                    if (significantMoveListener != null) {
                        significantMoveListener.invoke();
                    }
                }
                break;
            default:
                break;
        }
        // The result of the normal dispatch is returned, so this frame never consumes or blocks
        // touches.
        return super.dispatchTouchEvent(event);
    }
}
