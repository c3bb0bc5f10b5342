/*
 * Handles touch events for a RecyclerView, and kind picks one of two behaviours for an untyped
 * target. Kind 0 holds a StoreDetailFragment and only stops the content view's parent from
 * intercepting a gesture that starts in the list. Other kinds drive a DragSwipeHelper:
 * onInterceptTouchEvent claims the gesture once an item is selected, and onTouchEvent then updates
 * offsets, moves the item and ends the selection on release. Both methods keep the helper's
 * pointer id and velocity tracker in step.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import checks.NullChecks;
import common.GestureDetectorWrapper;
import databinding.StoreDetailBinding;
import app.leaflet.BaseViewHolder;
import itemtouch.DragSwipeHelper;
import itemtouch.ItemTouchListener;
import itemtouch.ReleaseAnimation;
import tasks.ResultListener;

public final class RecyclerTouchListener implements ItemTouchListener {
    public final int kind;
    public final Object target;

    public RecyclerTouchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void handleFlag(boolean z) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                NullChecks.checkParameter(recyclerView, "rv");
                NullChecks.checkParameter(motionEvent, "e");
                // On ACTION_DOWN the parent is told not to intercept the rest of the gesture.
                // Returning false still leaves ordinary scrolling to the RecyclerView.
                if (motionEvent.getAction() == 0) {
                    StoreDetailBinding binding = ((StoreDetailFragment) this.target).binding;
                    NullChecks.checkNotNull(binding);
                    ViewParent parent = binding.contentView.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                DragSwipeHelper helper = (DragSwipeHelper) this.target;
                ((GestureDetector) ((GestureDetectorWrapper) helper.gestureDetector.impl).detector).onTouchEvent(motionEvent);
                int actionMasked = motionEvent.getActionMasked();
                // ACTION_DOWN records the pointer id and start point. The old velocity tracker is
                // recycled before a fresh one is obtained, so velocities from two gestures never
                // mix.
                if (actionMasked == 0) {
                    helper.activePointerId = motionEvent.getPointerId(0);
                    helper.initialTouchX = motionEvent.getX();
                    helper.initialTouchY = motionEvent.getY();
                    VelocityTracker velocityTracker = helper.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    helper.velocityTracker = VelocityTracker.obtain();
                    if (helper.selected == null) {
                        ArrayList arrayList = helper.recoverAnimations;
                        ReleaseAnimation animation = null;
                        if (!arrayList.isEmpty()) {
                            View view = helper.findChildView(motionEvent);
                            // Recover animations are scanned from newest to oldest, and the first
                            // whose item view is under the touch is taken.
                            for (int size = arrayList.size() - 1; size >= 0; size--) {
                                ReleaseAnimation candidate = (ReleaseAnimation) arrayList.get(size);
                                if (candidate.viewHolder.itemView == view) {
                                    animation = candidate;
                                    break;
                                }
                            }
                        }
                        if (animation != null) {
                            // The start point is shifted by the animation's current offset, so the
                            // drag continues from where the view is drawn. For example, a touch at
                            // x 300 on a view animated 40 to the right gives an initial x of 260.
                            helper.initialTouchX -= animation.x;
                            helper.initialTouchY -= animation.y;
                            BaseViewHolder baseViewHolder = animation.viewHolder;
                            helper.endRecoverAnimation(baseViewHolder, true);
                            // clearView runs only if the view was still waiting for cleanup. The
                            // holder is then selected again with the action state it had before.
                            if (helper.pendingCleanup.remove(baseViewHolder.itemView)) {
                                helper.callback.clearView(helper.recyclerView, baseViewHolder);
                            }
                            helper.select(baseViewHolder, animation.actionState);
                            helper.updateDxDy(helper.selectedFlags, 0, motionEvent);
                        }
                    }
                } else if (actionMasked == 3 || actionMasked == 1) {
                    helper.activePointerId = -1;
                    helper.select(null, 0);
                } else {
                    // Other actions can start a swipe only while a pointer is tracked and that
                    // pointer is still present in this event.
                    int i = helper.activePointerId;
                    if (i != -1) {
                        int iFindPointerIndex = motionEvent.findPointerIndex(i);
                        if (iFindPointerIndex >= 0) {
                            helper.checkSelectForSwipe(actionMasked, iFindPointerIndex, motionEvent);
                        }
                    }
                }
                VelocityTracker velocityTracker2 = helper.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.addMovement(motionEvent);
                }
                // Returning true once an item is selected makes the RecyclerView send the rest of
                // the gesture to onTouchEvent.
                return helper.selected != null;
        }
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // When a child asks to keep the touch, any drag or swipe selection ends.
                if (z) {
                    ((DragSwipeHelper) this.target).select(null, 0);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                NullChecks.checkParameter(recyclerView, "rv");
                NullChecks.checkParameter(motionEvent, "e");
                break;
            default:
                DragSwipeHelper helper = (DragSwipeHelper) this.target;
                ((GestureDetector) ((GestureDetectorWrapper) helper.gestureDetector.impl).detector).onTouchEvent(motionEvent);
                VelocityTracker velocityTracker = helper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(motionEvent);
                }
                // Nothing happens unless a pointer is tracked. A swipe may also start here, and
                // the selected holder then reacts to the event's action.
                if (helper.activePointerId != -1) {
                    int actionMasked = motionEvent.getActionMasked();
                    int iFindPointerIndex = motionEvent.findPointerIndex(helper.activePointerId);
                    if (iFindPointerIndex >= 0) {
                        helper.checkSelectForSwipe(actionMasked, iFindPointerIndex, motionEvent);
                    }
                    BaseViewHolder baseViewHolder = helper.selected;
                    if (baseViewHolder != null) {
                        if (actionMasked != 1) {
                            // ACTION_MOVE (2) with the pointer present updates the offsets and
                            // lets the helper move the item. It then removes any pending post of
                            // the scroll runnable before running it at once, so the runnable does
                            // not also run later from the queue, and redraws the list.
                            if (actionMasked == 2) {
                                if (iFindPointerIndex >= 0) {
                                    helper.updateDxDy(helper.selectedFlags, iFindPointerIndex, motionEvent);
                                    helper.moveIfNecessary(baseViewHolder);
                                    View view = helper.recyclerView;
                                    ResultListener resultListener = helper.scrollRunnable;
                                    view.removeCallbacks(resultListener);
                                    resultListener.run();
                                    helper.recyclerView.invalidate();
                                }
                                return;
                            }
                            // ACTION_CANCEL clears the velocity tracker and then, like ACTION_UP,
                            // drops the selection and the pointer. All other actions except
                            // ACTION_POINTER_UP are ignored.
                            if (actionMasked != 3) {
                                if (actionMasked != 6) {
                                    return;
                                }
                                // On ACTION_POINTER_UP (6), if the lifted pointer is the tracked
                                // one, tracking moves to the pointer at index 1 when index 0 was
                                // lifted, and otherwise to the pointer at index 0.
                                int actionIndex = motionEvent.getActionIndex();
                                if (motionEvent.getPointerId(actionIndex) == helper.activePointerId) {
                                    helper.activePointerId = motionEvent.getPointerId(actionIndex == 0 ? 1 : 0);
                                    helper.updateDxDy(helper.selectedFlags, actionIndex, motionEvent);
                                }
                                return;
                            }
                            VelocityTracker velocityTracker2 = helper.velocityTracker;
                            if (velocityTracker2 != null) {
                                velocityTracker2.clear();
                            }
                        }
                        helper.select(null, 0);
                        helper.activePointerId = -1;
                    }
                }
                break;
        }
    }
}
