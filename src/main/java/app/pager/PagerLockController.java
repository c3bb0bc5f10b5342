/*
 * Keeps a pager's lock state and selected page, and turns its fields into a snapshot, an image
 * detection request or fragment lifecycle updates. Its six fields are untyped, and each method
 * casts them to the type it needs: lockState, for example, is read as a FavoritesPresenter2, a
 * JSONArray or a RequestHolder. So which methods can run depends on what objects the caller
 * stored. Unlocking cancels the job held in pager before it moves the state and launches a new
 * job, and lock simply writes LOCKED. updateSelectedPage syncs fragment lifecycles to the
 * ViewPager2's current item and records that item in selectedPageId.
 */
package app.pager;

import navigation.ActivityNavigator;

import coroutines.CollectorHandle;
import coroutines.CoroutineLauncher;
import flow.SafeFlowCollector;

import flow.FavoritesPresenter2;
import flow.ReadyFlow;

import lifecycle.LifecycleState;

import filters.FilterState;
import filters.UserHistoryTypeToken;

import callbacks.ThumbnailBindCallback;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.holder.MultiRoleHolder;

import inapp.LockSource;

import options.DetectorOptions;

import detection.EventSink;

import detection.ImageConfig;
import detection.ImageRequest;
import detection.OnClickAction;
import detection.RequestHolder;
import detection.SearchPresenter;
import detection.SessionConfig;
import detection.StoresRenderer;
import detection.StreamType;

import configstore.ConfigContainer;

import frames.ImageFrame;

import collection.FragmentSparseArray;

import paging.PagerState;

import vision.mlkit.MLKitImageUtils;

import readiness.ReadyFlowImpl;

import scopes.CoroutineScope;

import dispatch.LifecycleDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PagerLockController implements PagerLockable, StoresRenderer {
    public Object lockState;
    public Object adapter;
    public Object pager;
    public Object streamConfig;
    public Object config;
    public long selectedPageId;

    /**
     * Returns the RecyclerView's direct parent only when it is a ViewPager2; any other parent,
     * including null, gives an IllegalStateException whose message names that parent.
     */
    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        ViewPager2 viewPager2 = parent instanceof ViewPager2 ? (ViewPager2) parent : null;
        if (viewPager2 != null) {
            return viewPager2;
        }
        throw new IllegalStateException(("Expected ViewPager2 instance. Got: " + parent).toString());
    }

    /**
     * Cancels the job stored in pager before anything else, so an earlier unlock job cannot keep
     * running next to the one launched below.
     */
    public final void beginUnlock() {
        CollectorHandle collectorHandle = (SafeFlowCollector) this.pager;
        if (collectorHandle != null) {
            collectorHandle.cancel(null);
        }
        FavoritesPresenter2 favoritesPresenter2 = (FavoritesPresenter2) this.lockState;
        // Compare-and-set retry loop: if another thread changes the value between the read and the
        // swap, it reads again. UNLOCKED stays UNLOCKED, and LOCKED or UNLOCKING becomes
        // UNLOCKING.
        while (true) {
            Object value = favoritesPresenter2.getValue();
            LockState lockState = (LockState) value;
            if (lockState != LockState.UNLOCKED) {
                lockState = LockState.UNLOCKING;
            }
            if (favoritesPresenter2.compareAndSet(value, lockState)) {
                break;
            }
        }
        // Reads the state again after the swap, so a job is launched only if the state is
        // UNLOCKING at this point.
        if (favoritesPresenter2.getValue() == LockState.UNLOCKING) {
            UnlockCoroutine unlockCoroutine = new UnlockCoroutine(this, null);
            CoroutineScope coroutineScope = (CoroutineScope) this.streamConfig;
            // The new job's handle replaces pager, and the next beginUnlock cancels it.
            this.pager = CoroutineLauncher.launch(coroutineScope, null, 0, unlockCoroutine, 3);
        }
    }

    @Override
    public final void lock(LockSource lockSource) {
        FavoritesPresenter2 favoritesPresenter2 = (FavoritesPresenter2) this.lockState;
        LockState lockState = LockState.LOCKED;
        favoritesPresenter2.getClass();
        favoritesPresenter2.updateState(null, lockState);
    }

    /**
     * Passes the fields to ConfigContainer by position. A field holding a different type fails its
     * cast with a ClassCastException.
     */
    public final ConfigContainer toSnapshot() throws JSONException {
        return new ConfigContainer((JSONObject) this.config, (Date) this.streamConfig, (JSONArray) this.lockState, (JSONObject) this.pager, this.selectedPageId, (JSONArray) this.adapter);
    }

    @Override
    public ThumbnailBindCallback createRequest() {
        FilterState filterState = (FilterState) this.config;
        filterState.getClass();
        EventSink eventSink = new EventSink(16, false);
        EventSink eventSink2 = new EventSink(15, false);
        // Masking with Long.MAX_VALUE clears the sign bit, so an id of -1 becomes Long.MAX_VALUE.
        eventSink2.first = Long.MAX_VALUE & this.selectedPageId;
        eventSink2.second = (SessionConfig) this.streamConfig;
        eventSink2.third = FilterState.defaultOptions;
        eventSink2.fifth = eventSink2.fourth = Boolean.TRUE;
        eventSink.first = new ImageRequest(eventSink2);
        eventSink.second = UserHistoryTypeToken.convert(filterState.source);
        eventSink.third = ((RequestHolder) this.lockState).get();
        eventSink.fourth = ((RequestHolder) this.pager).get();
        ImageFrame imageFrame = (ImageFrame) this.adapter;
        FilterState.shared.getClass();
        int byteCount = MLKitImageUtils.getByteCount(imageFrame);
        MultiRoleHolder multiRoleHolder = new MultiRoleHolder(25);
        // For example, format 17 fails the first four tests and gives NV21, while a code not
        // listed, such as 1, gives UNKNOWN_FORMAT.
        int format = imageFrame.format;
        // maps the frame's image format code to the matching format constant
        multiRoleHolder.setPrimary(format != -1
                ? format != 35 ? format != 842094169 ? format != 16 ? format != 17 ? OnClickAction.UNKNOWN_FORMAT : OnClickAction.NV21 : OnClickAction.NV16 : OnClickAction.YV12
                : OnClickAction.YUV_420_888 : OnClickAction.BITMAP);
        // Clears the sign bit, so a byte count of -1 is stored as 2147483647.
        multiRoleHolder.setSecondary(byteCount & Integer.MAX_VALUE);
        eventSink.fifth = new ImageConfig(multiRoleHolder);
        DetectorOptions detectorOptions = new DetectorOptions(26, false);
        // useThickType picks TYPE_THICK; otherwise TYPE_THIN.
        detectorOptions.type = filterState.useThickType ? StreamType.TYPE_THICK : StreamType.TYPE_THIN;
        detectorOptions.payload = new SearchPresenter(eventSink);
        return new ThumbnailBindCallback(detectorOptions, 0);
    }

    @Override
    public final void unlock(LockSource lockSource) {
        beginUnlock();
    }

    /**
     * Returns early when M() reports true, when scrolling is not idle (state 0), when there are no
     * fragments or items, or when the current item is out of range. z forces the update even when
     * the page is already selected.
     */
    public final void updateSelectedPage(boolean z) {
        PagerState pagerState = (PagerState) this.adapter;
        if (pagerState.fragmentManager.M()) {
            return;
        }
        ViewPager2 viewPager2 = (ViewPager2) this.pager;
        if (viewPager2.getScrollState() != 0) {
            return;
        }
        FragmentSparseArray fragmentSparseArray = pagerState.fragments;
        if (fragmentSparseArray.size() == 0 || pagerState.getItemCount() == 0) {
            return;
        }
        int currentItem = viewPager2.getCurrentItem();
        if (currentItem >= pagerState.getItemCount()) {
            return;
        }
        // The current item, widened to long, is the key that fragments are looked up by.
        long j = currentItem;
        if (j == this.selectedPageId && !z) {
            return;
        }
        Fragment fragment = null;
        Fragment fragment2 = (Fragment) fragmentSparseArray.get(null, j);
        // The selection is recorded only when that page's fragment exists and is added. Otherwise
        // selectedPageId stays unchanged, so a later call tries again.
        if (fragment2 != null && fragment2.isAdded()) {
            this.selectedPageId = j;
            e0_2 fragmentManager = pagerState.fragmentManager;
            fragmentManager.getClass();
            a_2 fragmentTransaction = new a_2(fragmentManager);
            ArrayList arrayList = new ArrayList<>();
            // Each added fragment other than the selected one is passed to l with STARTED and has
            // its menu hidden. The selected fragment is kept aside and handled after the loop.
            for (int i = 0; i < fragmentSparseArray.size(); i++) {
                long d = fragmentSparseArray.keyAt(i);
                Fragment fragment3 = (Fragment) fragmentSparseArray.valueAt(i);
                if (fragment3.isAdded()) {
                    if (d != this.selectedPageId) {
                        fragmentTransaction.l(fragment3, LifecycleState.STARTED);
                        LifecycleDispatcher dispatcher = pagerState.dispatcher;
                        dispatcher.getClass();
                        ArrayList events = new ArrayList<>();
                        Iterator iterator = ((CopyOnWriteArrayList) dispatcher.callbacks).iterator();
                        // a registered callback is not expected here
                        if (iterator.hasNext()) {
                            throw ActivityNavigator.unexpectedElement(iterator);
                        }
                        // One events list is added per fragment, in visiting order.
                        arrayList.add(events);
                    } else {
                        fragment = fragment3;
                    }
                    fragment3.setMenuVisibility(d == this.selectedPageId);
                }
            }
            // The selected fragment is handled last, so its list ends up last in arrayList.
            if (fragment != null) {
                fragmentTransaction.l(fragment, LifecycleState.RESUMED);
                LifecycleDispatcher dispatcher = pagerState.dispatcher;
                dispatcher.getClass();
                ArrayList events = new ArrayList<>();
                Iterator iterator = ((CopyOnWriteArrayList) dispatcher.callbacks).iterator();
                if (iterator.hasNext()) {
                    throw ActivityNavigator.unexpectedElement(iterator);
                }
                arrayList.add(events);
            }
            // Nothing is committed or dispatched when no fragment was added.
            if (!fragmentTransaction.a.isEmpty()) {
                fragmentTransaction.f();
                // Reversing puts the selected fragment's list first, so its events are dispatched
                // before the others'.
                Collections.reverse(arrayList);
                for (List events : (ArrayList<List>) arrayList) {
                    pagerState.dispatcher.getClass();
                    LifecycleDispatcher.dispatchPost(events);
                }
            }
        }
    }

    @Override
    public ReadyFlow isReady() {
        return (ReadyFlowImpl) this.adapter;
    }
}
