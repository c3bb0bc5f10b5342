/*
 * Keeps track of which adapter positions of a RecyclerView have been passed to the callback. The
 * scroll listener, a post after attach and each ON_RESUME all call reportVisible, which walks the
 * laid-out children and reports the ones not yet seen. State is shared through the reported set,
 * the resumed flag and the public hidden flag. ON_PAUSE clears the set, and ON_DESTROY detaches
 * from the list and the lifecycle.
 */
package ui;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Reports each thumbnail of a list once when it comes into view: the callback gets the adapter
 * position. Reporting stops while the owner is paused or the list is hidden, and the positions seen
 * are forgotten on pause, so a resumed screen reports what it shows again.
 */
public final class ThumbnailImpressionHelper implements LifecycleEventObserver {
    public boolean hidden;
    /**
     * Positions already reported since the last pause. The set is keyed by adapter position, so it
     * follows places in the list rather than items.
     */
    private final Set<Integer> reported = new HashSet<>();
    private RecyclerView recyclerView;
    private Function1 onImpression;
    private boolean fullyVisibleOnly;
    private boolean resumed;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            reportVisible();
        }
    };

    /** Attaches to the list; with fullyVisibleOnly a thumbnail counts only once it is wholly shown. */
    public void attach(RecyclerView list, LifecycleOwner owner, boolean fullyVisibleOnly, Function1 onImpression) {
        // Re-attaching first removes the scroll listener from the previous list, so only one list
        // drives the reports.
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = list;
        this.onImpression = onImpression;
        this.fullyVisibleOnly = fullyVisibleOnly;
        list.addOnScrollListener(scrollListener);
        owner.getLifecycle().addObserver(this);
        resumed = owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        // Posted so the check runs after the list has laid out its children; right after attach, a
        // freshly set adapter may still have none.
        list.post(this::reportVisible);
    }

    /** Kotlin's default-argument form; the mask is not read, every argument given is used. */
    public static void attach$default(ThumbnailImpressionHelper helper, RecyclerView list, LifecycleOwner owner, boolean fullyVisibleOnly, Function1 onImpression, int mask) {
        helper.attach(list, owner, fullyVisibleOnly, onImpression);
    }

    public static void attach(ThumbnailImpressionHelper helper, RecyclerView list, LifecycleOwner owner, boolean fullyVisibleOnly, Function1 onImpression, int mask) {
        helper.attach(list, owner, fullyVisibleOnly, onImpression);
    }

    public static void track(ThumbnailImpressionHelper helper, RecyclerView list, LifecycleOwner owner, boolean fullyVisibleOnly, Function1 onImpression, int mask) {
        helper.attach(list, owner, fullyVisibleOnly, onImpression);
    }

    public static void bind$default(ThumbnailImpressionHelper helper, RecyclerView list, LifecycleOwner owner, boolean fullyVisibleOnly, Function1 onImpression, int mask) {
        helper.attach(list, owner, fullyVisibleOnly, onImpression);
    }

    public static void attachWithDefaults(ThumbnailImpressionHelper helper, RecyclerView list, LifecycleOwner owner, boolean fullyVisibleOnly, Function1 onImpression, int mask) {
        helper.attach(list, owner, fullyVisibleOnly, onImpression);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            resumed = true;
            reportVisible();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            resumed = false;
            reported.clear();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // On destroy the helper lets go of the list so it holds no view beyond the owner's
            // life. reportVisible then stops at the null list.
            owner.getLifecycle().removeObserver(this);
            if (recyclerView != null) {
                recyclerView.removeOnScrollListener(scrollListener);
            }
            recyclerView = null;
        }
    }

    public void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        onStateChanged(owner, event);
    }

    public void onLifecycleEvent(LifecycleOwner owner, R0.n_2 event) {
        onStateChanged(owner, event.toEvent());
    }

    public void handleLifecycle(LifecycleOwner owner, Lifecycle.Event event) {
        onStateChanged(owner, event);
    }

    public void handleLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        onStateChanged(owner, event);
    }

    private void reportVisible() {
        RecyclerView list = recyclerView;
        if (list == null || onImpression == null || hidden || !resumed || !list.isShown()) {
            return;
        }
        // A child's left, top, right and bottom are relative to the list, so a rectangle from 0,0
        // to the list's size is the visible area in the same coordinates.
        Rect listRect = new Rect(0, 0, list.getWidth(), list.getHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int position = list.getChildAdapterPosition(child);
            // A child with no adapter position, such as a row being removed, is skipped here and
            // can be reported once it has one.
            if (position == RecyclerView.NO_POSITION || reported.contains(position)) {
                continue;
            }
            Rect childRect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            // For a list 1000 px high and a child from top 900 to bottom 1100, the intersects test
            // reports the child now. The fully visible test waits until it has scrolled at least
            // 100 px up.
            boolean visible = fullyVisibleOnly ? listRect.contains(childRect) : Rect.intersects(listRect, childRect);
            if (visible) {
                reported.add(position);
                onImpression.invoke(position);
            }
        }
    }
}
