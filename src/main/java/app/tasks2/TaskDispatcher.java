/*
 * Runs one of many small deferred actions, chosen by the mode fixed at construction, against the
 * single target object passed with it. Each run casts target to the type its branch expects, so a
 * mismatched pair fails with ClassCastException only when the task runs, not when it is built.
 * Modes 0 to 28 each select their own branch, and any other value, including negatives, falls to
 * the default LocationResult branch. Instances hold no other state, so one can be posted or run
 * repeatedly and repeats the same action each time.
 */
package app.tasks2;

import camera.processing.ActivityBinding;

import app.jobs.CompletionHandler;

import camera.pipeline.ImageEdge;

import app.privacy.ShoppingListItemTypeToken;

import app.ads.AdvertiserFlightCollectionTypeToken;

import app.items.ItemViewHolder;

import app.async.ContentViewHolder;
import app.async.ResultListener;
import app.async.TaskResult;
import app.async.ResultTask;

import app.status.IndustryViewHolder;
import app.status.StatusChecker;
import app.status.StatusUpdater;

import app.ui.BcspScannerAction;
import app.ui.CashbackDetailsSupplier;
import app.ui.ErrorDialogHelper2;
import app.ui.FavoritesFragment;
import app.ui.PageCompleteFragment;
import app.ui.ProgressDialogHelper;
import app.ui.StoreMapSheetFragment;

import app.dispatch2.PreviewController;
import app.layers.ProgressTarget;
import app.utils.Logs;
import app.utils.StreamUtils;
import app.audience.AudienceRepository;
import app.viewevents.ActivityViewScanner;
import app.viewevents.UserHistoryTypeToken;
import app.viewevents.ViewClickTracker;
import app.viewevents.ViewEventRegistry;
import app.viewutils.ActivityViews;
import app.safety.FailureGuard;
import com.velvalix.app.databinding.FragmentFavoritesBinding;
import app.ui.decor.TopBottomSpacingDecoration;
import app.layout.Alignment;
import app.filters.FilterState;
import databinding.StoreMapSheetBinding;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.n_2;
import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.locationSdk.j1_2;
import com.huawei.hms.locationSdk.k0_2;
import com.velvalix.app.ui.BcspScannerOverlayPartView;
import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.LeafletScannerListActivity;
import com.velvalix.app.ui.MegaDealPartView;
import com.velvalix.app.ui.RetailerFeedActivity;
import com.urbanairship.permission.PermissionsActivity;

import app.res.ColorResources;

import java.io.ByteArrayInputStream;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;
import java.util.concurrent.Semaphore;

import app.json.parsing.StoreTransactionScope;

import insets.InsetsUtils;
import app.compat.ViewInsets;

import kotlin.jvm.internal.Intrinsics;

public final class TaskDispatcher implements Runnable {
    /**
     * Picks the branch in run; it is fixed for the life of the instance.
     */
    public final int mode;

    /**
     * Receiver of the action; its runtime type must match the cast used by the branch for mode,
     * and it is never reassigned.
     */
    public final Object target;

    public TaskDispatcher(int arg, Object obj) {
        this.mode = arg;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((CompletionHandler) this.target).complete(null);
                break;
            case 1:
                ((PreviewController)this.target)
                    .cancelPreview();
                break;
            case 2:
                int permissionsValue = PermissionsActivity.e;
                AdvertiserFlightCollectionTypeToken result = AdvertiserFlightCollectionTypeToken.create();
                ((ImageEdge)this.target).accept(result);
                break;
            case 3:
                WeakHashMap viewStates = InsetsUtils.viewStates;
                ViewInsets.apply(((ItemViewHolder)this.target).view);
                break;
            case 4:
                StreamUtils.closeQuietly((ByteArrayInputStream)this.target);
                break;
            case 5:
                ContentViewHolder contentHolder = (ContentViewHolder)this.target;
                Semaphore progressLock = contentHolder.progressLock;
                ProgressTarget progressTarget = contentHolder.progressTarget;
                // Without a progress target there is nothing to update, so the semaphore is not
                // touched at all.
                if (progressTarget != null) {
                    try {
                        // Holding a permit while setting progress keeps this update from
                        // overlapping others that use the same lock.
                        progressLock.acquire();
                        try {
                            progressTarget.setProgress(contentHolder.source.getValue());
                        } finally {
                            // Releasing in finally returns the permit even if setProgress throws,
                            // so later updates do not block forever.
                            progressLock.release();
                        }
                    } catch (InterruptedException e) {
                        // If acquire is interrupted, no permit was taken, so nothing is released;
                        // the interrupt flag is restored and this update is skipped.
                        Thread.currentThread().interrupt();
                    }
                }
                break;
            case 6:
                ResultTask task = (ResultTask)this.target;
                TaskResult taskResult = task.result;
                // A task with no result yet dispatches nothing; a non-null value goes to success
                // listeners, otherwise the error goes to failure listeners.
                if (taskResult != null) {
                    Object value = taskResult.value;
                    if (value != null) {
                        synchronized (task) {
                            // Listeners are copied before iterating so that one which adds or
                            // removes listeners during its callback does not disturb the loop.
                            Iterator successIterator = new ArrayList(task.successListeners).iterator();
                            while (successIterator.hasNext()) ((ResultListener)successIterator.next()).onResult(value);
                        }
                    } else {
                        // This branch is also taken when both value and error are null, in which
                        // case failure listeners receive null.
                        Throwable error = taskResult.error;
                        synchronized (task) {
                            LinkedHashSet failureListeners = task.failureListeners;
                            ArrayList listeners = new ArrayList(failureListeners);
                            // When no failure listener is registered, the error is logged as a
                            // warning so it is not silently lost.
                            if (listeners.isEmpty()) {
                                Logs.warning("Lottie encountered an error but no failure listener was added:", error);
                            } else {
                                Iterator failureIterator = listeners.iterator();
                                while (failureIterator.hasNext()) ((ResultListener)failureIterator.next()).onResult(error);
                            }
                        }
                    }
                }
                break;
            case 7:
                View view = (View) this.target;
                InputMethodManager inputMethodManager = ColorResources.getSystemService(view.getContext(), InputMethodManager.class);
                // Flag 1 is SHOW_IMPLICIT, a soft request to show the keyboard for the target
                // view.
                inputMethodManager.showSoftInput(view, 1);
                break;
            case 8:
                AudienceRepository repository = (AudienceRepository)this.target;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // Clears the pending flag before handling so the handler sees the repository as no
                // longer pending.
                repository.pending = false;
                Boolean stopped = false;
                // Expecting null means false is stored only when no state has been set yet; an
                // existing state is kept.
                repository.state.compareAndSet(null, stopped);
                repository.handler.handle(repository.payload);
                break;
            case 9:
                ActivityViewScanner scanner = (ActivityViewScanner)this.target;
                // The whole scan is skipped while FailureGuard reports this class as disabled.
                if (!FailureGuard.isDisabled(ActivityViewScanner.class)) {
                    // Any Throwable escaping the scan, including errors, is reported to
                    // FailureGuard rather than thrown.
                    try {
                        Intrinsics.checkNotNullParameter(scanner, "this$0");
                        // The activity is held weakly and read twice; if it has been collected,
                        // the null check below skips the scan.
                        Reference activityReference = scanner.activityReference;
                        // Exceptions raised while walking views are swallowed here, which ends the
                        // scan early without reporting.
                        try {
                            View rootView =
                                ActivityViews.getRootView((Activity)activityReference.get());
                            Activity currentActivity = (Activity)activityReference.get();
                            if ((rootView != null) && (currentActivity != null))
                                for (View childView : UserHistoryTypeToken.collectViews(rootView)) {
                                    // Views rejected by this filter get no click tracker.
                                    if (ShoppingListItemTypeToken.shouldSkip(childView)) {
                                        continue;
                                    }
                                    String viewIdentifier = UserHistoryTypeToken.getViewText(childView);
                                    // Only text between 1 and 300 characters qualifies; an empty
                                    // label or one of 301 characters is skipped.
                                    if ((viewIdentifier.length() > 0) && (viewIdentifier.length() <= 300)) {
                                        HashSet mapping = ViewEventRegistry.mappings;
                                        String activityName = currentActivity.getLocalClassName();
                                        Intrinsics.checkNotNullExpressionValue(activityName, "activity.localClassName");
                                        // The activity's local class name is recorded with each
                                        // tracked view alongside the root view.
                                        ViewClickTracker.attach(childView, rootView, activityName);
                                    }
                                }
                        } catch (Exception e) {
                        }
                    } catch (Throwable throwable) {
                        FailureGuard.report(throwable, ActivityViewScanner.class);
                    }
                }
                break;
            case 10:
                StoreTransactionScope cityScannerUnlockedClient =
                    (StoreTransactionScope)this.target;
                cityScannerUnlockedClient.setState(2);
                break;
            case 11:
                StatusUpdater.refresh((StatusUpdater)this.target);
                break;
            case 12:
                IndustryViewHolder holder = (IndustryViewHolder)this.target;
                StatusChecker subscriptionManager = StatusChecker.INSTANCE;
                // Queries the checker for the holder's target and passes the boolean result
                // straight to the holder's listener.
                boolean checked = StatusChecker.check(holder.target);
                holder.listener.onChanged(checked);
                break;
            case 13:
                int flag = BcspScannerOverlayPartView.DEFAULT_FLAG;
                BcspScannerAction onBarcodeDetected = (BcspScannerAction)this.target;
                // Runs the stored barcode callback with no arguments.
                onBarcodeDetected.invoke();
                break;
            case 14:
                flag = CashbackDetailsActivity.DEFAULT_INDEX;
                CashbackDetailsSupplier onRetry = (CashbackDetailsSupplier)this.target;
                // Runs the stored retry callback with no arguments.
                onRetry.invoke();
                break;
            case 15:
                FavoritesFragment fragment = (FavoritesFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentFavoritesBinding feature_flagsBinding = fragment.binding;
                // Throws if the fragment's binding is null, so this must run while the binding is
                // set.
                Intrinsics.checkNotNull(feature_flagsBinding);
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                TopBottomSpacingDecoration itemDecoration = new TopBottomSpacingDecoration(requireContext, 2f, 0f, 66f);
                Object listView = feature_flagsBinding.recyclerView;
                ((RecyclerView)listView).addItemDecoration(itemDecoration, -1);
                break;
            case 16:
                int currentPageClickedEvent = LeafletScannerListActivity.DEFAULT_STATE;
                Alignment alignment = (Alignment)this.target;
                Intrinsics.checkNotNullParameter(alignment, "$this_with");
                RecyclerView.LayoutManager itemAnimator =
                    ((RecyclerView)alignment.resultsList).getLayoutManager();
                LinearLayoutManager linearLayoutManager =
                    (itemAnimator instanceof LinearLayoutManager) ?
                        (LinearLayoutManager)itemAnimator :
                        null;
                // A non-linear layout manager counts as position 0. With item 40 first visible,
                // the list jumps to 5 and then animates to 0; with item 3, it animates directly.
                int firstVisible = (linearLayoutManager != null) ?
                    linearLayoutManager.findFirstVisibleItemPosition() :
                    0;
                Object resultsView = alignment.resultsList;
                // jump close to the top first when far away, then scroll the rest smoothly
                if (firstVisible > 5) ((RecyclerView)resultsView).scrollToPosition(5);
                ((RecyclerView)resultsView).smoothScrollToPosition(0);
                break;
            case 17:
                MegaDealPartView partView = (MegaDealPartView)this.target;
                Intrinsics.checkNotNullParameter(partView, "this$0");
                // Hides the part view this task was created for.
                partView.hide();
                break;
            case 18:
                ProgressDialogHelper progressHelper = (ProgressDialogHelper)this.target;
                Intrinsics.checkNotNullParameter(progressHelper, "this$0");
                // Dismisses the progress dialog owned by this helper.
                progressHelper.dismissDialog();
                break;
            case 19:
                PageCompleteFragment pageFragment = (PageCompleteFragment)this.target;
                Intrinsics.checkNotNullParameter(pageFragment, "this$0");
                // Reports success from the page fragment.
                pageFragment.reportSuccess();
                break;
            case 20:
                boolean compact = RetailerFeedActivity.compactGrid;
                RetailerFeedActivity activity = (RetailerFeedActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Integer selectedTabPosition = activity.selectedTabPosition;
                // The selected tab position must be set before this runs; a null value throws
                // here.
                Intrinsics.checkNotNull(selectedTabPosition);
                // Converts the selected tab position into the feed list position to scroll to.
                int pos = activity.getItemPosition(selectedTabPosition);
                ActivityBinding activityBinding = activity.vb;
                if (activityBinding == null) {
                    // This call always throws, so the scroll below runs only with a bound view.
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((RecyclerView)activityBinding.feedList).smoothScrollToPosition(pos);
                // The binding is read and checked again before the tab is updated.
                activityBinding = activity.vb;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                selectedTabPosition = activity.selectedTabPosition;
                Intrinsics.checkNotNull(selectedTabPosition);
                TabLayout tabLayout = (TabLayout)activityBinding.tabLayout;
                // Selects the tab at the raw selected index, not at the converted list position,
                // and updates its indicator.
                tabLayout.selectTab(tabLayout.getTabAt(selectedTabPosition.intValue()), true);
                break;
            case 21:
                ErrorDialogHelper2 errorHelper = (ErrorDialogHelper2)this.target;
                Intrinsics.checkNotNullParameter(errorHelper, "this$0");
                errorHelper.dismissDialog();
                break;
            case 22:
                StoreMapSheetFragment sheetFragment = (StoreMapSheetFragment)this.target;
                Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
                BottomSheetBehavior bottomSheetBehavior =
                    sheetFragment.getSheetBehavior();
                // Without a sheet behavior there is nothing to resize, and the binding is never
                // read.
                if (bottomSheetBehavior != null) {
                    Object sheetBinding = sheetFragment.getBinding();
                    Intrinsics.checkNotNull(sheetBinding);
                    int initialY =
                        (int)((TabLayout)((StoreMapSheetBinding)sheetBinding).tabs).getY();
                    sheetBinding = sheetFragment.getBinding();
                    Intrinsics.checkNotNull(sheetBinding);
                    // The peek height reaches the bottom of the tabs. For example, tabs at y 120.7
                    // with height 48 give 120 + 48 = 168, because the fractional part of y is
                    // dropped.
                    bottomSheetBehavior.setPeekHeight(initialY +
                        ((TabLayout)((StoreMapSheetBinding)sheetBinding).tabs).getHeight());
                }
                break;
            case 23:
                ((I_2)this.target).invalidateMenu();
                break;
            case 24:
                androidx.activity.l_2 callbackHolder =
                    (androidx.activity.l_2)this.target;
                Runnable runnable = callbackHolder.b;
                // The runnable is cleared only after it returns, so a second dispatch does nothing
                // unless run threw.
                if (runnable != null) {
                    runnable.run();
                    callbackHolder.b = null;
                }
                break;
            case 25:
                n_2.a((n_2)this.target);
                break;
            case 26:
                FilterState filterState = (FilterState)this.target;
                Intrinsics.checkNotNullParameter(filterState, "this$0");
                // Reloads the filter state this task targets.
                filterState.reload();
                break;
            case 27:
                ((com.google.android.material.timepicker.e_2)this.target).m();
                break;
            case 28:
                com.huawei.hms.locationSdk.j0_2.e((k0_2)this.target);
                break;
            default:
                // Every mode outside 0 to 28 ends here, so target must then be a LocationResult.
                j1_2.e((LocationResult)this.target);
        }
    }
}
