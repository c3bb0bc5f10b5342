/*
 * Transparent touch surface that forwards every touch to an optional gesture detector, built from
 * the listener passed to setGestureListener.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class PreviewOverlay extends View {

    private GestureDetector gestureDetector = null;

    public PreviewOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasGestureListener() {
        return gestureDetector != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        // Returning true even without a detector claims the whole gesture, so later move and up
        // events keep arriving here.
        return true;
    }

    public void setGestureListener(GestureDetector.OnGestureListener listener) {
        if (listener != null) {
            gestureDetector = new GestureDetector(getContext(), listener);
        } else {
            gestureDetector = null;
        }
    }
}
