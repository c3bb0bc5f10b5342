/*
 * Hosts a layout model's content in a full-size child container. It routes the model's visibility
 * and enabled callbacks, pager scroll events and window insets back through itself. Gesture
 * detection exists only while a gesture listener is set. Intercepted touches that miss every
 * clickable target go to the detector, and a finishing touch while a gesture is pending emits one
 * RELEASE event. Interception itself is always left to super, so this class never claims the touch
 * stream.
 */
package app.layout.view;

import Ma.M0_2;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import j4.e5_2;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutContainerView extends FrameLayout {
    public ScrollListener scrollListener;
    public GestureListener gestureListener;
    public com.urbanairship.android.layout.gestures.b_2 gestureDetector;
    public final M0_2 model;
    public final Ta.u_2 contentView;

    public LayoutContainerView(Context context, M0_2 layoutModel, Ia.c_2 viewEnvironment) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layoutModel, "model");
        Intrinsics.checkNotNullParameter(viewEnvironment, "viewEnvironment");
        this.model = layoutModel;
        Ta.u_2 insetsContainer = new Ta.u_2(context, layoutModel, viewEnvironment);
        ViewStateAdapter binder = new ViewStateAdapter(this);
        // The two -1 values are MATCH_PARENT for width and height, so the content fills the
        // container.
        addView(insetsContainer, -1, -1);
        J5.o_2 boundsSpec = layoutModel.b;
        e5_2.a(this, layoutModel.c, boundsSpec);
        // The model gets the binder so its state changes toggle this view's visibility and enabled
        // flag.
        layoutModel.i = binder;
        // Pager scroll events are forwarded to scrollListener through this adapter, but only when
        // one is set at the time.
        insetsContainer.setPagerScrollListener(new ScrollInsetListener(this));
        this.contentView = insetsContainer;
        ScrollInsetListener listener = new ScrollInsetListener(this);
        WeakHashMap weakHashMap = w0.Z_2.a;
        // A second adapter instance serves as the window-insets listener, passing insets on to the
        // content view.
        w0.M_2.u(this, listener);
    }

    public final GestureListener getGestureListener() {
        return this.gestureListener;
    }

    public final M0_2 getModel() {
        return this.model;
    }

    public final ScrollListener getScrollListener() {
        return this.scrollListener;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "event");
        com.urbanairship.android.layout.gestures.b_2 gestureHandler = this.gestureDetector;
        // Only touches that land on no clickable target reach the detector, so taps on buttons are
        // not also read as gestures.
        if (gestureHandler != null && Ra.x_2.d(ev, this.contentView, ViewFilter.CLICKABLE_TARGET) == null) {
            gestureHandler.d.onTouchEvent(ev);
            // When the detector's pending flag c is set and x_2.f accepts the event, the flag is
            // cleared before RELEASE is sent, so RELEASE fires once per gesture.
            if (gestureHandler.c && Ra.x_2.f(ev)) {
                gestureHandler.c = false;
                Ka.b_2 gestureEvent = new Ka.b_2(Ka.a_2.RELEASE);
                gestureHandler.a.invoke(gestureEvent);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public final void setGestureListener(GestureListener gestureListener) {
        com.urbanairship.android.layout.gestures.b_2 gestureHandler;
        this.gestureListener = gestureListener;
        if (gestureListener != null) {
            gestureHandler = this.gestureDetector;
            // An existing detector is reused. Clearing the listener drops the detector, which
            // stops all gesture handling in onInterceptTouchEvent.
            if (gestureHandler == null) {
                gestureHandler = new com.urbanairship.android.layout.gestures.b_2(this, new CallbackHandler(4, this));
            }
        } else {
            gestureHandler = null;
        }
        this.gestureDetector = gestureHandler;
    }

    public final void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
