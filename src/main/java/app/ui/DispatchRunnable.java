/*
 * Runs one of many unrelated deferred tasks, chosen by kind, for code that posts work as a plain
 * Runnable. Each instance keeps a target and a payload whose real types depend on kind; run()
 * casts both for the selected branch, so pairing a kind with the wrong objects throws
 * ClassCastException. Kinds 0 through 20 have their own branches, and every other value falls to
 * the default, which finishes a scheduled job. Most branches only forward to methods on the
 * target, so UI, camera, messaging and executor work share one switch.
 */
package app.ui;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.viewpager2.widget.ViewPager2;

import itemview.ProfilePartAltLayoutBinding;
import app.binding.FilterPartViewBinding;
import app.leaflet.LogoCardViewHolder;
import app.leaflet.StackedFlightAdapter;
import app.presenter2.BarcodeScanCallback;
import app.presenter2.LambdaConsumer;
import app.presenter2.OfferDetailsFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.hms.location.HWLocation;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ShoppingListRequest;
import com.velvalix.app.model.ShoppingListItem;
import com.velvalix.app.ui.NewHomeScreenFragment;
import com.velvalix.app.ui.NewsletterActivity;
import com.velvalix.app.ui.ShoppingListDetailsFragment;
import com.urbanairship.webkit.AirshipWebView;
import kotlin.jvm.internal.Intrinsics;
import presentation.BaseStateFragment;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The constructor takes target, kind, payload, an order that differs from the field order.
     */
    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        Object target = this.target;
        int kind = this.kind;
        switch (kind) {
            // Kind 0 selects the pager page whose index is the tab's enum ordinal, so the third
            // constant opens page 2. Once the binding has been cleared after the view is gone,
            // nothing happens.
            case 0:
                NewHomeScreenFragment newHomeScreenFragment = (NewHomeScreenFragment) target;
                Intrinsics.checkNotNullParameter(newHomeScreenFragment, "this$0");
                HomeTab homeTab = (HomeTab) payload;
                Intrinsics.checkNotNullParameter(homeTab, "$defaultTab");
                FilterPartViewBinding filterPartViewBinding = newHomeScreenFragment.binding;
                if (filterPartViewBinding != null) {
                    ((ViewPager2) filterPartViewBinding.pager).setCurrentItem(homeTab.ordinal());
                    return;
                }
                return;
            // Kind 1 dismisses the dialog before finishing the activity that owns it.
            case 1:
                int newsletterZero = NewsletterActivity.INITIAL_ERROR_COUNT;
                Activity newsletterActivity = (NewsletterActivity) payload;
                Intrinsics.checkNotNullParameter(newsletterActivity, "this$0");
                ((R1.k) target).dismiss();
                newsletterActivity.finish();
                return;
            // Kind 2 handles a scan result and sends a request only when the result carries a
            // non-empty barcode extra and the presenter has a target offer id; any missing piece
            // ends the task without effect.
            case 2:
                BaseStateFragment scanOfferDialogFragment = (ScanOfferDialogFragment) target;
                Intrinsics.checkNotNullParameter(scanOfferDialogFragment, "this$0");
                OfferDetailsFragment scanOfferPresenter = (OfferDetailsFragment) scanOfferDialogFragment.presenterHolder.getPresenter();
                Intent resultData = ((ActivityResult) payload).getData();
                if (resultData != null && resultData.hasExtra("target_bcsp_scanned_barcode")) {
                    String stringExtra = resultData.getStringExtra("target_bcsp_scanned_barcode");
                    if (stringExtra != null && stringExtra.length() != 0) {
                        Number offerId = scanOfferPresenter.targetOfferId;
                        if (offerId != null) {
                            int offerIdValue = offerId.intValue();
                            APIClient apiClient = (APIClient) scanOfferPresenter.apiClient;
                            // The request pairs the offer id with the scanned string, and
                            // BarcodeScanCallback kinds 5 and 6, wrapped in LambdaConsumer kinds
                            // 15 and 16, receive the outcome.
                            Le.d_2 request = apiClient.executeCall(2, false, new ShoppingListRequest(apiClient, offerIdValue, stringExtra, 6))
                                    .g(if_.f_2.b);
                            ze.d_2 mainScheduler = ze.b_2.a();
                            xe.r_2 single = new Le.d_2(request, 2, mainScheduler);
                            BarcodeScanCallback successAction = new BarcodeScanCallback(scanOfferPresenter, 5);
                            LambdaConsumer onSuccess = new LambdaConsumer(successAction, 15);
                            BarcodeScanCallback errorAction = new BarcodeScanCallback(scanOfferPresenter, 6);
                            LambdaConsumer onError = new LambdaConsumer(errorAction, 16);
                            single.e(new Ge.b_2(onSuccess, 1, onError));
                        }
                    }
                }
                return;
            // Kind 3 collapses the app bar only when the item differs from the current selection;
            // areEqual is null-safe, so a null payload and a null selection count as equal.
            case 3:
                ShoppingListDetailsFragment shoppingListDetailsFragment = (ShoppingListDetailsFragment) target;
                Intrinsics.checkNotNullParameter(shoppingListDetailsFragment, "this$0");
                if (!Intrinsics.areEqual(shoppingListDetailsFragment.getSelectedItem(), (ShoppingListItem) payload)) {
                    ProfilePartAltLayoutBinding detailsBinding = shoppingListDetailsFragment.getVb();
                    if (detailsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((AppBarLayout) detailsBinding.appBarLayout).setExpanded(false);
                }
                return;
            // Kind 4 reads the container's measured width, so it must run after layout. That width
            // is stored as thumbnailHeight, and the first and third thumbnails get 75% of it,
            // truncated: width 333 gives height 249. The second thumbnail is left unchanged.
            case 4:
                StackedFlightAdapter stackedFlightAdapter = (StackedFlightAdapter) target;
                Intrinsics.checkNotNullParameter(stackedFlightAdapter, "this$0");
                LogoCardViewHolder logoCardViewHolder = (LogoCardViewHolder) payload;
                stackedFlightAdapter.thumbnailHeight = logoCardViewHolder.container.getMeasuredWidth();
                View firstThumbnail = logoCardViewHolder.firstThumbnail;
                ViewGroup.LayoutParams layoutParams = firstThumbnail.getLayoutParams();
                Integer height = stackedFlightAdapter.thumbnailHeight;
                Intrinsics.checkNotNull(height);
                layoutParams.height = (int) (height.intValue() * 0.75d);
                firstThumbnail.setLayoutParams(layoutParams);
                View thirdThumbnail = logoCardViewHolder.thirdThumbnail;
                ViewGroup.LayoutParams layoutParams2 = thirdThumbnail.getLayoutParams();
                Integer height2 = stackedFlightAdapter.thumbnailHeight;
                Intrinsics.checkNotNull(height2);
                layoutParams2.height = (int) (height2.intValue() * 0.75d);
                thirdThumbnail.setLayoutParams(layoutParams2);
                return;
            case 5:
                com.huawei.hms.locationSdk.x_2.a((com.huawei.hms.locationSdk.x_2) target, (HWLocation) payload);
                return;
            case 6:
                AirshipWebView.b((AirshipWebView) target, (String) payload);
                return;
            // Kinds 7 and 8 differ only in which slot holds the command. The finally calls a() on
            // the executor even when the command throws, and the exception still propagates.
            case 7:
                Runnable runnable = (Runnable) target;
                Intrinsics.checkNotNullParameter(runnable, "$command");
                L6.p_2 executor = (L6.p_2) payload;
                Intrinsics.checkNotNullParameter(executor, "this$0");
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.a();
                }
            case 8:
                Runnable command = (Runnable) payload;
                L6.p_2 serialExecutor = (L6.p_2) target;
                try {
                    command.run();
                    return;
                } finally {
                    serialExecutor.a();
                }
            case 9:
                com.facebook.login.LoginLogger loginLogger = (com.facebook.login.LoginLogger) target;
                Bundle bundle = (Bundle) payload;
                // Logging is skipped while the logger class is flagged as crashing.
                if (!f3.a_2.b(com.facebook.login.LoginLogger.class)) {
                    // Any Throwable here, including a missing field or a failed cast, is handed to
                    // f3.a_2.a with the logger class instead of escaping run().
                    try {
                        Intrinsics.checkNotNullParameter(loginLogger, "this$0");
                        Intrinsics.checkNotNullParameter(bundle, "$bundle");
                        // The served LoginLogger keeps its events logger private: reached by reflection.
                        java.lang.reflect.Field loggerField = com.facebook.login.LoginLogger.class.getDeclaredField("logger");
                        loggerField.setAccessible(true);
                        ((com.facebook.appevents.InternalAppEventsLogger) loggerField.get(loginLogger)).logEventImplicitly("fb_mobile_login_heartbeat", bundle);
                    } catch (Throwable throwable) {
                        f3.a_2.a(throwable, com.facebook.login.LoginLogger.class);
                    }
                }
                return;
            case 10:
                z4.h_2 messagingTask = (z4.h_2) payload;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                try {
                    // The served library keeps store and blockingGetToken() non-public: both are
                    // reached by reflection.
                    java.lang.reflect.Field storeField = FirebaseMessaging.class.getDeclaredField("store");
                    storeField.setAccessible(true);
                    Object messagingStore = storeField.get(null);
                    java.lang.reflect.Method blockingGetToken = FirebaseMessaging.class.getDeclaredMethod("blockingGetToken");
                    blockingGetToken.setAccessible(true);
                    // Method.invoke wraps anything blockingGetToken throws in
                    // InvocationTargetException, so messagingTask.a receives that wrapper. The
                    // catch takes Exception only, so an Error still propagates.
                    messagingTask.b(blockingGetToken.invoke(firebaseMessaging));
                } catch (Exception exception) {
                    messagingTask.a(exception);
                }
                return;
            // Kind 11 follows the same pattern: the result of a() goes to b, and any Exception
            // goes to a.
            case 11:
                z4.h_2 resultTask = (z4.h_2) payload;
                try {
                    resultTask.b(((i6.l_2) target).a());
                    return;
                } catch (Exception exception) {
                    resultTask.a(exception);
                    return;
                }
            case 12:
                ((j0.b_2) target).h((Typeface) payload);
                return;
            // Kind 13 removes the listener from both the set and the map in the registry, so the
            // two stay matched.
            case 13:
                Q.c_2 registry = ((v.k) target).w;
                HashSet listeners = (HashSet) registry.b;
                E.i_2 listener = (E.i_2) payload;
                listeners.remove(listener);
                ((ArrayMap) registry.c).remove(listener);
                return;
            case 14:
                v.k camera = (v.k) target;
                long timestamp = camera.q();
                H.f_2.e(true, j4.d6_2.a(new app.json.parsing.C_2(timestamp, camera)), (W.h_2) payload, j4.e0_2.a());
                return;
            case 15:
                ((E.i_2) target).b((E.m_2) payload);
                return;
            case 16:
                ((E.i_2) target).c((h9.a_2) payload);
                return;
            // Kind 17 gathers matching requests in a separate set and removes them after the loop;
            // removing from pending directly while its iterator is live would throw
            // ConcurrentModificationException.
            case 17:
                v.i_2 requestTracker = (v.i_2) target;
                HashSet matched = new HashSet();
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) payload;
                HashSet pending = (HashSet) requestTracker.b;
                Iterator iterator = pending.iterator();
                while (iterator.hasNext()) {
                    v.j request = (v.j) iterator.next();
                    if (request.b(totalCaptureResult)) {
                        matched.add(request);
                    }
                }
                if (matched.isEmpty()) {
                    return;
                }
                pending.removeAll(matched);
                return;
            // Kind 18 completes the completer with FALSE when there is no session, and otherwise
            // with B's result for the session's key.
            case 18:
                v.s_2 cameraState = (v.s_2) target;
                ib.h_2 session = cameraState.q;
                W.h_2 completer = (W.h_2) payload;
                if (session == null) {
                    completer.a(Boolean.FALSE);
                    return;
                } else {
                    String sessionKey = v.s_2.t(session);
                    completer.a(cameraState.a.B(sessionKey));
                    return;
                }
            // Kind 19 releases the Surface before the SurfaceTexture.
            case 19:
                Surface surface = (Surface) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                surface.release();
                surfaceTexture.release();
                return;
            // Kind 20 marks the use case inactive but keeps its entry while it is still attached;
            // an entry is dropped only when it is neither active nor attached. An unknown id
            // leaves the map untouched, yet I() still runs.
            case 20:
                v.s_2 cameraImpl = (v.s_2) target;
                String useCaseId = (String) payload;
                cameraImpl.q("Use case " + useCaseId + " INACTIVE", null);
                LinkedHashMap useCases = (LinkedHashMap) cameraImpl.a.c;
                if (useCases.containsKey(useCaseId)) {
                    cameraimpl.UseCaseAttachInfo useCaseInfo = (cameraimpl.UseCaseAttachInfo) useCases.get(useCaseId);
                    useCaseInfo.active = false;
                    if (!useCaseInfo.attached) {
                        useCases.remove(useCaseId);
                    }
                }
                cameraImpl.I();
                return;
            default:
                // Any kind not listed above, negative values included, reaches this branch.
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) payload;
                // The release build read a static field R8 had added (JobInfoSchedulerService.a) and never used it; the served class has none.
                // Passing false tells JobScheduler the job is done and should not be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
        }
    }
}
