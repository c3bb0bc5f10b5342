/*
 * Bundles many short deferred actions into one Runnable: each instance stores an integer selector
 * and two captured objects, and run() casts those objects to the types its case expects and
 * performs that single action. The cases cover queuing and flushing app events, detecting optional
 * classes on the classpath, wiring camera preview surfaces, completing futures, indexing timers,
 * listener dispatch, and UI callbacks that dismiss dialogs, finish activities or forward scan
 * results. Many cases first ask CrashShield whether their class is marked as crashing and pass any
 * Throwable to CrashShield.handleThrowable, so such failures are not thrown out of run(). Callers
 * must pair each kind with arguments of the matching types, because a mismatch shows up only as a
 * ClassCastException when run() executes.
 */
package app.tasks;

import network.ApiClient;


import app.bindings.PreviewBinding;

import app.broadcast.EventBroadcaster;

import app.buttons.ButtonLogger;
import app.buttons.ButtonStore;

import app.cache.ListCache;

import androidx.camera.core.SurfaceRequest;
import app.camera.SurfaceResult;

import app.collections.CollectionHelpers;

import app.consent.ConsentCallbacks;

import app.binding.ConstraintItemBinding;


import camera.processing.CallbackAction;


import org.greenrobot.eventbus.EventBus;


import app.focus.FocusHelper;

import app.futures.CancelledState;
import app.futures.ResultFuture;

import app.graph.GraphRequestBuilder;

import app.hashing.HashUtils;

import app.holder.FavoritesOverviewBinding;

import app.indexing.AppEventsTracker;
import app.indexing.IndexingTask;
import app.indexing.IndexingTracker;

import kotlin.jvm.internal.Intrinsics;

import app.jobs.JobHolder;
import app.jobs.JobManager;
import app.jobs.JobRequest;

import app.lists.Lists;

import app.presenter2.BcspReceiptImagePresenter;

import app.preview.TextureViewHolder;

import app.priority.Priority;

import app.processing.FrameListener;
import app.processing.RenderPipeline;
import app.processing.SurfaceEntry;
import app.processing.SurfaceTextureHolder;
import app.processing.TextureManager;

import app.queue.RunnableQueue;


import app.render.FrameTransform;

import app.results.WorkResult;

import app.retry.RetryResult;



import app.sdk.ThreadPools;

import app.settings.Settings;

import app.shield.CrashShield;

import app.shopping.ActionDispatcher;

import app.store.EventDispatcher;
import app.store.EventStore;
import app.store.EventType;

import app.subscriptions.Subscription;

import app.surface.PreviewSession;

import app.tasks2.WorkerTags;

import app.text.Charsets;

import app.ui.ActivityResultView;
import app.ui.ErrorDialogHelper;
import app.ui.ItemState;
import app.ui.LeafletDataCallbacks;
import app.ui.LeafletDialogController;
import app.ui.LeafletScannerListPresenter;
import app.ui.OverviewTab;

import app.upload.Worker;

import androidx.core.util.Consumer;

import app.base.BaseViewModel;

import app.web.WebViewController;

import app.work.PendingRequest;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ShoppingListRequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.camera.view.PreviewView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import workers.ConstraintTrackingWorker;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.AccessToken;
import com.velvalix.app.model.Offer;
import com.velvalix.app.ui.BcspReceiptDetailsImageViewActivity;
import com.velvalix.app.ui.FavoritesOverviewFragment;
import com.velvalix.app.ui.FeedbackActivity;
import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;
import com.velvalix.app.ui.LeafletPageViewActivity;
import com.velvalix.app.ui.LeafletScannerListActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several small deferred actions; {@code kind} selects the action,
 * {@code first} and {@code second} carry its two captured values.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the field order: obj becomes first, i becomes kind and obj2
     * becomes second, so callers pass the selector in the middle position.
     */
    public TaskDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Dispatches on kind, and every case returns or throws without falling through, so exactly one
     * action runs per call.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Values 0 to 28 have their own cases; any other value, including negatives, reaches the
        // default branch that handles a scanner activity result.
        switch (this.kind) {
            case 0:
                AppIdKey accessTokenAppId = (AppIdKey) this.first;
                ShoppingListItemTypeToken appEvent = (ShoppingListItemTypeToken) this.second;
                // When CrashShield reports the class as crashing, the event is dropped without
                // being queued.
                if (CrashShield.isObjectCrashing(FilterController.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                    EventCollection eventCollection = FilterController.filterState;
                    // The shared event collection is locked while the queue is looked up and
                    // appended to, and an event whose key has no queue is silently dropped.
                    synchronized (eventCollection) {
                        AppEventQueue eventQueue = eventCollection.getQueue(accessTokenAppId);
                        if (eventQueue != null) {
                            eventQueue.addEvent(appEvent);
                        }
                    }
                    // A flush is only scheduled while the flush mode is EXPLICIT_ONLY or the total
                    // count is at most 100; for example, a 101st event in any other mode skips the
                    // timer and flushes at once.
                    if (Settings.getFlushMode() == FlushMode.EXPLICIT_ONLY || FilterController.filterState.getEventCount() <= 100) {
                        if (FilterController.scheduledFuture == null) {
                            // Only one delayed flush is pending at a time: a new 15-second task is
                            // scheduled only when scheduledFuture is null, so further events join
                            // the already pending flush.
                            FilterController.scheduledFuture = FilterController.scheduler.schedule(FilterController.flushTask, 15L, TimeUnit.SECONDS);
                            return;
                        }
                        return;
                    }
                    // The count passed the threshold, so the buffered events are flushed now,
                    // tagged with EVENT_THRESHOLD as the reason.
                    FilterController.flush(LogoSettingsImpl.EVENT_THRESHOLD);
                    return;
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(throwable, FilterController.class);
                    return;
                }
            case 1:
                AppIdKey pairKey = (AppIdKey) this.first;
                AppEventQueue eventQueueToSave = (AppEventQueue) this.second;
                if (CrashShield.isObjectCrashing(FilterController.class)) {
                    return;
                }
                try {
                    // Persists the captured queue under its key; failures are handed to
                    // CrashShield rather than thrown.
                    SessionStore.saveSessionRelatedEventQueue(pairKey, eventQueueToSave);
                    return;
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(throwable, FilterController.class);
                    return;
                }
            case 2:
                Context context = (Context) this.first;
                EventLogger logger = (EventLogger) this.second;
                Bundle parameters = new Bundle();
                // The two arrays are parallel: the class name at position n is reported under the
                // key at position n, and both hold eleven entries.
                String[] kitClassNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                        "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"};
                String[] kitKeys = {"core_lib_included", "login_lib_included", "share_lib_included",
                        "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                        "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                        "billing_client_lib_included", "billing_service_lib_included"};
                // index walks positions 0 to 10, and bitmask gets bit n set for each class that
                // loads; for example, if only positions 0 and 9 load, bitmask is 1 + 512 = 513.
                int index = 0;
                int bitmask = 0;
                // Probe which kits are on the classpath; log only when the set changed since last time.
                while (true) {
                    int next = index + 1;
                    String className = kitClassNames[index];
                    String kitKey = kitKeys[index];
                    try {
                        Class.forName(className);
                        parameters.putInt(kitKey, 1);
                        bitmask |= 1 << index;
                    } catch (ClassNotFoundException ignored) {
                    }
                    // next exceeds 10 only after position 10 has been probed, so all eleven
                    // classes are checked before the stored value is compared.
                    if (next > 10) {
                        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                        // A missing stored value reads as 0, so when no class is found on first
                        // run nothing is logged; any differing mask is saved first and then the
                        // event is logged with all present keys set to 1.
                        if (prefs.getInt("kitsBitmask", 0) != bitmask) {
                            prefs.edit().putInt("kitsBitmask", bitmask).apply();
                            logger.logEvent(parameters, "fb_sdk_initialize");
                            return;
                        }
                        return;
                    }
                    index = next;
                }
            case 3:
                RenderPipeline pipeline = (RenderPipeline) this.first;
                SurfaceEntry entry = (SurfaceEntry) this.second;
                // The transform is read from the pipeline before the lock so the entry gets the
                // pipeline's current transform together with a callback bound to this pipeline and
                // entry.
                FrameTransform initialTransform = pipeline.transform;
                CallbackAction callback = new CallbackAction(pipeline, 2, entry);
                boolean ready;
                // transform, callback and ready are written and read under the entry's lock, and
                // prepare() runs after the lock is released, only when the entry was already
                // ready.
                synchronized (entry.lock) {
                    entry.transform = initialTransform;
                    entry.callback = callback;
                    ready = entry.ready;
                }
                if (ready) {
                    entry.prepare();
                }
                Surface surface = entry.surface;
                TextureManager textureManager = pipeline.textureManager;
                // The texture manager is enabled and bound before its surface map is touched.
                textureManager.setEnabled(true);
                textureManager.bind();
                HashMap surfaces = textureManager.surfaces;
                // An existing mapping for this surface is kept; only an unseen surface gets the
                // PLACEHOLDER value.
                if (!surfaces.containsKey(surface)) {
                    surfaces.put(surface, TextureManager.PLACEHOLDER);
                }
                // Records which surface belongs to this entry in the pipeline's own map.
                pipeline.surfaceMap.put(entry, surface);
                return;
            // Registers the captured listener with the pipeline.
            case 4:
                ((RenderPipeline) this.first).listeners.add((FrameListener) this.second);
                return;
            case 5:
                RenderPipeline renderPipeline = (RenderPipeline) this.first;
                // Counts this request on the pipeline before the texture manager is enabled and
                // bound for the new texture.
                renderPipeline.frameCount++;
                TextureManager manager = renderPipeline.textureManager;
                manager.setEnabled(true);
                manager.bind();
                // The SurfaceTexture is attached to the manager's texture id, so frames it
                // receives land in that texture.
                SurfaceTexture surfaceTexture = new SurfaceTexture(manager.textureId);
                SurfaceRequest request = (SurfaceRequest) this.second;
                Size size = request.mResolution;
                // The buffer size is set to the request's resolution before the Surface is created
                // from it, so the producer writes frames of the requested size.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface outputSurface = new Surface(surfaceTexture);
                SurfaceTextureHolder holder = new SurfaceTextureHolder(renderPipeline, surfaceTexture, outputSurface);
                // The holder keeps the pipeline, texture and surface together and is passed with
                // the surface and the pipeline's transform to the request.
                request.provideSurface(outputSurface, renderPipeline.transform, holder);
                // Frame-available callbacks go to the pipeline itself and are delivered on the
                // pipeline's handler.
                surfaceTexture.setOnFrameAvailableListener(renderPipeline, renderPipeline.handler);
                return;
            case 6:
                // The consumer is read from the AtomicReference when this runs, so whichever
                // consumer is current at that moment receives the result wrapping the entry.
                SurfaceEntry closedEntry = (SurfaceEntry) this.first;
                ((Consumer) ((AtomicReference) this.second).get()).accept(new SurfaceResult(closedEntry));
                return;
            case 7:
                PendingRequest pendingRequest = (PendingRequest) this.first;
                ResultFuture completer = (ResultFuture) this.second;
                // If the holder already holds a CancelledState the completer is cancelled and the
                // supplier is never called.
                if (pendingRequest.holder.value instanceof CancelledState) {
                    completer.cancel(true);
                    return;
                }
                // Otherwise the supplier is invoked on this thread and its return value completes
                // the future.
                completer.set(pendingRequest.supplier.get());
                return;
            case 8:
                View view = (View) this.first;
                FocusHelper focusHelper = (FocusHelper) this.second;
                if (CrashShield.isObjectCrashing(FocusHelper.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(view, "$view");
                    Intrinsics.checkNotNullParameter(focusHelper, "this$0");
                    // Only EditText views are forwarded to the helper; any other view is ignored.
                    if (view instanceof EditText) {
                        focusHelper.onEditTextFocused(view);
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(throwable, FocusHelper.class);
                    return;
                }
            case 9:
                List pendingItems = (List) this.second;
                HashSet blockedIds = ListCache.blockedIds;
                Integer listKey = (Integer) this.first;
                // Only tracked, non-blocked keys are queued; after five batches the queue is reset.
                if (!CollectionHelpers.contains(blockedIds, listKey) && CollectionHelpers.contains(ListCache.trackedIds, listKey)) {
                    // Worked example: with batchCount at 4 the items are added and the count
                    // becomes 5; on the next qualifying call the queue is cleared, the count
                    // returns to 0, and that call's items are not added.
                    if (ListCache.batchCount >= 5) {
                        ListCache.getQueue().clear();
                        ListCache.batchCount = 0;
                    } else {
                        // New items are inserted at index 0, ahead of anything already in the
                        // queue, keeping their own order.
                        ListCache.getQueue().addAll(0, (Collection) pendingItems);
                        ListCache.batchCount++;
                    }
                }
                return;
            case 10:
                String eventName = (String) this.first;
                Bundle eventParameters = (Bundle) this.second;
                if (CrashShield.isObjectCrashing(AppEventsTracker.class)) {
                    return;
                }
                try {
                    // A fresh logger is built from the context returned by ThreadPools on every
                    // run, and the event is logged through logInternal.
                    Context appContext = ThreadPools.getContext();
                    new EventLogger(appContext, null).logInternal(eventParameters, eventName);
                    return;
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(throwable, AppEventsTracker.class);
                    return;
                }
            case 11:
                IndexingTracker tracker = (IndexingTracker) this.first;
                IndexingTask indexingTask = (IndexingTask) this.second;
                if (CrashShield.isObjectCrashing(IndexingTracker.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(tracker, "this$0");
                    try {
                        // Any timer from an earlier start is cancelled first so at most one timer
                        // from this path is left running on the tracker.
                        Timer timer = tracker.timer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Clearing lastHash makes the next tree compare as changed, so it is sent
                        // even if it matches the last upload.
                        tracker.lastHash = null;
                        Timer newTimer = new Timer();
                        // The task starts immediately and repeats every 1000 ms on the new timer,
                        // which is then stored on the tracker.
                        newTimer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                        tracker.timer = newTimer;
                        return;
                    } catch (Exception e) {
                        // Scheduling errors are only logged; the tracker keeps its cleared hash
                        // and whatever timer state was reached.
                        Log.e(IndexingTracker.TAG, "Error scheduling indexing job", e);
                        return;
                    }
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(throwable, IndexingTracker.class);
                    return;
                }
            case 12:
                String tree = (String) this.first;
                IndexingTracker indexingTracker = (IndexingTracker) this.second;
                if (CrashShield.isObjectCrashing(IndexingTracker.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(indexingTracker, "this$0");
                    // The tree text is encoded as UTF-8 and hashed with MD5, and the resulting
                    // hash is compared with the tracker's lastHash.
                    byte[] bytes = tree.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                    String hash = HashUtils.hash("MD5", bytes);
                    AccessToken.Companion companion = AccessToken.Companion;
                    AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
                    // Only send the tree when it changed since the last upload.
                    if (hash == null || !hash.equals(indexingTracker.lastHash)) {
                        // A null hash also counts as changed, so the tree is sent whenever hashing
                        // yields no value.
                        String tag = IndexingTracker.TAG;
                        indexingTracker.sendRequest(GraphRequestBuilder.newRequest(tree, currentAccessToken, ThreadPools.getExecutor()), hash);
                    }
                    return;
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(throwable, IndexingTracker.class);
                    return;
                }
            case 13:
                Worker uploadWorker = (Worker) this.first;
                // Any Exception from the upload is swallowed so the countDown below still runs and
                // a thread waiting on the latch is released.
                try {
                    JobHolder jobHolder = uploadWorker.holder;
                    Priority priority = Priority.HIGHEST;
                    JobRequest jobRequest = jobHolder.builder.withPriority(priority);
                    JobManager.get().uploader.upload(jobRequest, 1);
                } catch (Exception ignored) {
                }
                ((CountDownLatch) this.second).countDown();
                return;
            case 14:
                ConstraintTrackingWorker constraintWorker = (ConstraintTrackingWorker) this.first;
                WorkResult futureResult = (WorkResult) this.second;
                Intrinsics.checkNotNullParameter(constraintWorker, "this$0");
                // The check of g and the setting of h happen under the monitor of f, so they are
                // not interleaved with other code holding that monitor.
                synchronized (constraintWorker.f) {
                    // When g is true the supplied result is ignored and h is completed with a new
                    // RetryResult instead.
                    if (constraintWorker.g) {
                        ResultFuture future = constraintWorker.h;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        String workerTag = WorkerTags.tag;
                        future.complete(new RetryResult());
                    } else {
                        // Otherwise h receives the result captured in second.
                        constraintWorker.h.set(futureResult);
                    }
                }
                return;
            // Passes the captured surface request to the k member of the binding's preview view.
            case 15:
                ((PreviewView) ((PreviewBinding) this.first).previewView).k.onSurfaceRequested((SurfaceRequest) this.second);
                return;
            case 16:
                TextureViewHolder textureViewHolder = (TextureViewHolder) this.first;
                SurfaceRequest currentRequest = textureViewHolder.surfaceRequest;
                // The holder's request and surface are cleared only when the held request is this
                // same instance, so a newer request is left in place.
                if (currentRequest != null && currentRequest == (SurfaceRequest) this.second) {
                    textureViewHolder.surfaceRequest = null;
                    textureViewHolder.outputSurface = null;
                }
                PreviewSession previewSession = textureViewHolder.preview;
                if (previewSession != null) {
                    // The preview is cancelled and cleared regardless of whether the request
                    // matched.
                    previewSession.cancelPreview();
                    textureViewHolder.preview = null;
                    return;
                }
                return;
            case 17:
                RunnableQueue runnableQueue = (RunnableQueue) this.first;
                Intrinsics.checkNotNullParameter(runnableQueue, "this$0");
                Runnable runnable = (Runnable) this.second;
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                // The runnable is added to the pending deque and drain() is called right after; an
                // offer that returns false raises IllegalStateException instead.
                if (((ArrayDeque) runnableQueue.pending).offer(runnable)) {
                    runnableQueue.drain();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables");
            case 18:
                EventBroadcaster broadcaster = (EventBroadcaster) this.first;
                UserHistoryTypeToken historyEvent = (UserHistoryTypeToken) this.second;
                if (CrashShield.isObjectCrashing(EventBroadcaster.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(broadcaster, "this$0");
                    // The listeners are copied into a new ArrayList before dispatch, so additions
                    // or removals during dispatch do not change this pass.
                    CopyOnWriteArraySet listenersCopy = broadcaster.listeners;
                    broadcaster.dispatch(new ArrayList<>(listenersCopy), historyEvent);
                    return;
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(throwable, EventBroadcaster.class);
                    return;
                }
            case 19:
                Reference webViewWeakReference = (WeakReference) this.first;
                Intrinsics.checkNotNullParameter(webViewWeakReference, "$webViewWeakReference");
                WebViewController webViewController = (WebViewController) this.second;
                Intrinsics.checkNotNullParameter(webViewController, "this$0");
                // The WebView is held weakly; if it has already been collected nothing is loaded.
                WebView webView = (WebView) webViewWeakReference.get();
                if (webView != null) {
                    webView.loadUrl((String) webViewController.config.url);
                    return;
                }
                return;
            case 20:
                String applicationId = (String) this.first;
                ShoppingListItemTypeToken customEvent = (ShoppingListItemTypeToken) this.second;
                if (CrashShield.isObjectCrashing(EventDispatcher.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                    Intrinsics.checkNotNullParameter(customEvent, "$event");
                    // The single event is wrapped in a list because the store persists lists of
                    // events.
                    List appEvents = Lists.listOf(customEvent);
                    // The store has its own CrashShield check and handler, separate from the outer
                    // one for the dispatcher.
                    if (CrashShield.isObjectCrashing(EventStore.class)) {
                        return;
                    }
                    try {
                        EventStore.INSTANCE.persist(EventType.CUSTOM_APP_EVENTS, applicationId, appEvents);
                        return;
                    } catch (Throwable throwable) {
                        CrashShield.handleThrowable(throwable, EventStore.class);
                        return;
                    }
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(throwable, EventDispatcher.class);
                    return;
                }
            case 21:
                String activityName = (String) this.first;
                String buttonText = (String) this.second;
                Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                HashSet buttonIds = ButtonStore.buttonIds;
                // The click is logged with an empty float array, so no numeric values go with it.
                ButtonLogger.logClick(activityName, buttonText, new float[0]);
                return;
            case 22:
                int defaultState = BcspReceiptDetailsImageViewActivity.defaultState;
                presentation.StatefulActivity receiptActivity = (BcspReceiptDetailsImageViewActivity) this.first;
                Intrinsics.checkNotNullParameter(receiptActivity, "this$0");
                BaseViewModel receiptPresenter = (BcspReceiptImagePresenter) receiptActivity.presenterDelegate.getPresenter();
                Intent resultData = ((ActivityResult) this.second).getData();
                // Nothing happens unless the activity result carries the scanned-barcode extra.
                if (resultData != null && resultData.hasExtra("target_bcsp_scanned_barcode")) {
                    String extra = resultData.getStringExtra("target_bcsp_scanned_barcode");
                    ActivityResultView activityResultView = (ActivityResultView) receiptPresenter.view;
                    if (activityResultView != null) {
                        Intent putExtra = new Intent().putExtra("target_bcsp_scanned_barcode", extra);
                        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                        // -1 is Activity.RESULT_OK, and the barcode is copied into a new result
                        // intent under the same key.
                        activityResultView.setResult(-1, putExtra);
                    }
                    // The view is fetched and null-checked again before finish(), so finishing
                    // still happens when the result was set and is skipped when the view is gone.
                    ActivityResultView resultView = (ActivityResultView) receiptPresenter.view;
                    if (resultView != null) {
                        resultView.finish();
                        return;
                    }
                    return;
                }
                return;
            case 23:
                ErrorDialogHelper errorDialogHelper = (ErrorDialogHelper) this.second;
                Intrinsics.checkNotNullParameter(errorDialogHelper, "this$0");
                Subscription subscription = (Subscription) this.first;
                // A null subscription is allowed; the dialog is dismissed either way.
                if (subscription != null) {
                    subscription.cancel();
                }
                errorDialogHelper.dismissDialog();
                return;
            case 24:
                LeafletDialogController leafletDialogController = (LeafletDialogController) this.second;
                Intrinsics.checkNotNullParameter(leafletDialogController, "this$0");
                Subscription leafletSubscription = (Subscription) this.first;
                // Same order as the previous case: cancel any pending subscription, then dismiss
                // the dialog.
                if (leafletSubscription != null) {
                    leafletSubscription.cancel();
                }
                leafletDialogController.dismissDialog();
                return;
            case 25:
                FavoritesOverviewFragment fragment = (FavoritesOverviewFragment) this.first;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                OverviewTab defaultTab = (OverviewTab) this.second;
                Intrinsics.checkNotNullParameter(defaultTab, "$defaultTab");
                FavoritesOverviewBinding binding = fragment.binding;
                if (binding != null) {
                    // A saved tab index wins; otherwise the default tab's ordinal is used, for
                    // example ordinal 1 when nothing is saved selects page 1, and a null binding
                    // means nothing is changed.
                    Integer selectedTab = fragment.selectedTab;
                    int position = selectedTab != null ? selectedTab.intValue() : defaultTab.ordinal();
                    ((ViewPager2) binding.viewPager).setCurrentItem(position);
                    return;
                }
                return;
            case 26:
                int feedbackState = FeedbackActivity.DEFAULT_STATE;
                // The first value is dismissed before the activity finishes.
                Activity feedbackActivity = (FeedbackActivity) this.second;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                ((R1.k) this.first).dismiss();
                feedbackActivity.finish();
                return;
            case 27:
                int bookingState = InStoreCashbackSubsequentBookingActivity.DEFAULT_STATE;
                // The first value is dismissed before the activity finishes.
                Activity bookingActivity = (InStoreCashbackSubsequentBookingActivity) this.second;
                Intrinsics.checkNotNullParameter(bookingActivity, "this$0");
                ((R1.k) this.first).dismiss();
                bookingActivity.finish();
                return;
            case 28:
                int pageState = LeafletPageViewActivity.INITIAL_INDEX;
                View pulseAnimation = (LottieAnimationView) this.first;
                LeafletPageViewActivity leafletActivity = (LeafletPageViewActivity) this.second;
                Intrinsics.checkNotNullParameter(leafletActivity, "this$0");
                // 8 is View.GONE, so the animation is hidden and no longer takes layout space.
                pulseAnimation.setVisibility(8);
                leafletActivity.setBottomToolbarActive(false);
                leafletActivity.setPulseShown(true);
                leafletActivity.setBottomBarState(false, false);
                EventBus eventBus = EventBus.getDefault();
                ConstraintItemBinding viewBinding = leafletActivity.vb;
                // A binding that was never set raises the uninitialized-property error, so the
                // pager position is read only from a set binding.
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                int currentItem = ((ViewPager) viewBinding.viewPager).getCurrentItem();
                // Posts the pager's current index on the default EventBus together with the two
                // flags.
                eventBus.post(new ItemState(currentItem, true, false));
                return;
            default:
                int scannerState = LeafletScannerListActivity.DEFAULT_STATE;
                presentation.StatefulActivity scannerActivity = (LeafletScannerListActivity) this.first;
                Intrinsics.checkNotNullParameter(scannerActivity, "this$0");
                LeafletScannerListPresenter presenter = (LeafletScannerListPresenter) scannerActivity.presenterDelegate.getPresenter();
                Intent scanData = ((ActivityResult) this.second).getData();
                Offer offer = presenter.getSelectedOffer();
                // A request is made only when an offer is selected and the result intent carries
                // the scanned-barcode extra.
                if (offer != null && scanData != null && scanData.hasExtra("target_bcsp_scanned_barcode")) {
                    String barcode = scanData.getStringExtra("target_bcsp_scanned_barcode");
                    // A null or empty barcode is ignored, so no request is sent with an empty
                    // code.
                    if (barcode != null && barcode.length() != 0) {
                        ApiClient apiClient = presenter.apiClient;
                        int offerId = offer.getId();
                        APIClient client = (APIClient) apiClient;
                        // The request for the selected offer id and barcode is built by the API
                        // client and subscribed on Schedulers.io(), so the network work runs off
                        // the main thread.
                        io.reactivex.rxjava3.core.Single subscribeOn = client.createObservable(2, false, new ShoppingListRequest(client, offerId, barcode, 6))
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                        io.reactivex.rxjava3.core.Scheduler mainThread = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                        // The Single is passed to Le.d_2 together with the Android main-thread
                        // scheduler.
                        Le.d_2 observeOn = new Le.d_2(subscribeOn, 2, mainThread);
                        ConsentCallbacks consentCallbacks = new ConsentCallbacks(presenter, 7, offer);
                        ActionDispatcher successAction = new ActionDispatcher(27, consentCallbacks);
                        LeafletDataCallbacks leafletDataCallbacks = new LeafletDataCallbacks(presenter, 3);
                        // Success is handled by the consent callbacks bound to the presenter and
                        // offer, and errors by the leaflet data callbacks, each wrapped in an
                        // ActionDispatcher and subscribed together.
                        ActionDispatcher errorAction = new ActionDispatcher(28, leafletDataCallbacks);
                        observeOn.subscribe(new Ge.b_2(successAction, 1, errorAction));
                    }
                }
                return;
        }
    }
}
