/*
 * Handles two leaflet actions for the leaflet selection screen, chosen by the type fixed at
 * construction. Type 0 passes the leaflet id and the presenter's selection position and source to
 * Navigator.openLeafletPage. Any other type first rebuilds the activity's dialog through its
 * dialog helper. It then has the LeafletSelectionPresenter's repository run a ShoppingListLoader
 * for the leaflet's closest store, picking the loader, completion and error types from the store's
 * current favorite flag.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletClosestStore;
import com.velvalix.app.ui.LeafletSelectionActivity;

import app.callback.PairCallback;
import app.holder.AppTrackingEvents;
import app.navigation.Navigator;
import app.presenter2.DispatchingConsumer;
import app.presenter2.LeafletErrorHandler;
import app.presenter2.LeafletFavoriteTask2;
import app.presenter2.LeafletSelectionPresenter;
import app.shopping.ApiClientHolder;
import app.shopping.ShoppingListLoader;

public final class LeafletActionCallback implements PairCallback {
    public final int type;
    public final LeafletSelectionActivity activity;

    public LeafletActionCallback(LeafletSelectionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void invoke(Object item, Object extra) {
        switch (this.type) {
            case 0: {
                // opens the selected leaflet
                Leaflet leaflet = (Leaflet) item;
                Integer index = (Integer) extra;
                int state = LeafletSelectionActivity.DEFAULT_STATE;
                LeafletSelectionActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The presenter is taken from the activity's presenterHolder at click time.
                LeafletSelectionPresenter presenter = (LeafletSelectionPresenter) activity.presenterHolder.i();
                int id = leaflet.getId();
                Navigator navigator = presenter.navigator;
                Object view = presenter.view;
                Integer selectionPosition = presenter.selectionPosition;
                String commonSource = presenter.commonSource;
                // getClass() makes a null navigator throw NullPointerException before the static
                // openLeafletPage call.
                navigator.getClass();
                // This listener always passes null as the third argument.
                Navigator.openLeafletPage(view, id, null, selectionPosition, commonSource);
                return;
            }
            default: {
                // toggles the leaflet's closest store as favorite
                LeafletSelectionActivity activity = this.activity;
                Leaflet leaflet = (Leaflet) item;
                Integer index = (Integer) extra;
                int state = LeafletSelectionActivity.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both checks must pass: a leaflet with no closest store, or whose store has no
                // address, leaves everything untouched, including the dialog.
                if (leaflet.getClosestStore() != null) {
                    LeafletClosestStore closestStore = leaflet.getClosestStore();
                    if ((closestStore != null ? closestStore.getAddress() : null) != null) {
                        LeafletDialogController dialogHelper = activity.dialogHelper;
                        // With no dialog helper the dialog step is skipped, but the favorite
                        // request below still runs.
                        if (dialogHelper != null) {
                            // The previous dialog is dismissed before its replacement is built and
                            // stored in dialogHelper.dialog, so the helper keeps a single dialog.
                            dialogHelper.dismissDialog();
                            LeafletSelectionActivity dialogActivity;
                            // The builder uses the activity held by the dialog helper, not this
                            // listener's activity.
                            R1.g_2 builder = new R1.g_2(dialogActivity = dialogHelper.activity);
                            builder.c(2131558532, false);
                            builder.A = true;
                            builder.B = true;
                            View contentView = (dialogHelper.dialog = builder.j()).a;
                            if (contentView != null) {
                                // The background drawable is resolved against that same helper
                                // activity.
                                contentView.setBackground(androidx.core.content.ContextCompat.getDrawable(dialogActivity, 2131230895));
                            }
                            Dialog dialog = dialogHelper.dialog;
                            if (dialog != null) {
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // Window styling runs only when the new dialog and its window
                                    // both exist.
                                    AppTrackingEvents.styleWindow(0, window);
                                }
                            }
                            // The dialog field is read again for each lookup, so each lookup sees
                            // the dialog just stored.
                            R1.k shownDialog = dialogHelper.dialog;
                            View shownView;
                            View dialogView;
                            if (shownDialog != null && (dialogView = shownDialog.a) != null) {
                                shownView = dialogView.findViewById(2131363175);
                            } else {
                                shownView = null;
                            }
                            if (shownView != null) {
                                // Visibility 0 is VISIBLE and 8 below is GONE, so one child is
                                // shown and the other is removed from layout; each lookup
                                // tolerates a missing dialog, view or child.
                                shownView.setVisibility(0);
                            }
                            R1.k currentDialog = dialogHelper.dialog;
                            View hiddenView;
                            View currentView;
                            if (currentDialog != null && (currentView = currentDialog.a) != null) {
                                hiddenView = currentView.findViewById(2131363246);
                            } else {
                                hiddenView = null;
                            }
                            if (hiddenView != null) {
                                hiddenView.setVisibility(8);
                            }
                        }
                        LeafletClosestStore closestStore1 = leaflet.getClosestStore();
                        // A store that is not yet favorite takes loader type 1, with
                        // LeafletFavoriteTask2 type 0, LeafletErrorHandler type 1 and
                        // DispatchingConsumer type 7; the else branch uses types 0, 1, 3 and 12
                        // instead.
                        if (closestStore1 != null && !closestStore1.isFavorite()) {
                            LeafletSelectionPresenter presenter = (LeafletSelectionPresenter) activity.presenterHolder.i();
                            // extra must be non-null here; a null index throws
                            // NullPointerException from checkNotNull.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(index);
                            int intValue = index;
                            presenter.getClass();
                            LeafletClosestStore closestStore2 = leaflet.getClosestStore();
                            String address;
                            if (closestStore2 != null) {
                                address = closestStore2.getAddress();
                            } else {
                                address = null;
                            }
                            // The request needs an attached presenter view; when the request is
                            // skipped, the dialog above has already been replaced.
                            if (presenter.view != null && leaflet.getClosestStore() != null && address != null) {
                                ApiClientHolder repository = presenter.flightRepository;
                                // A missing repository throws UninitializedPropertyAccessException
                                // instead of skipping the request.
                                if (repository == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteStoresRepository");
                                    throw null;
                                }
                                LeafletClosestStore closestStore3 = leaflet.getClosestStore();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(closestStore3);
                                int storeId = closestStore3.getId();
                                xe.a_2 completable;
                                // Only building the loader and its wrapper happens under the
                                // repository's monitor; the chaining and subscription that follow
                                // run outside it.
                                synchronized (repository) {
                                    ShoppingListLoader loader = new ShoppingListLoader(repository, storeId, 1);
                                    completable = new He.b_2(0, loader);
                                }
                                He.f_2 subscribed = completable.g(if_.f_2.b);
                                ze.d_2 mainThread = ze.b_2.a();
                                xe.a_2 observed = new He.f_2(subscribed, mainThread, 1);
                                // The completion task captures the leaflet, its list index and the
                                // address, and the error handler captures the address.
                                LeafletFavoriteTask2 onComplete = new LeafletFavoriteTask2(presenter, leaflet, intValue, address, 0);
                                LeafletErrorHandler errorHandler = new LeafletErrorHandler(presenter, address, 1);
                                DispatchingConsumer onError = new DispatchingConsumer(7, errorHandler);
                                // The subscription happens straight away on click; the observer
                                // combines the error consumer with the completion task.
                                observed.e(new Ge.b_2(onError, 0, onComplete));
                            }
                        } else {
                            LeafletSelectionPresenter presenter = (LeafletSelectionPresenter) activity.presenterHolder.i();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(index);
                            int intValue = index;
                            presenter.getClass();
                            LeafletClosestStore closestStore2 = leaflet.getClosestStore();
                            String address;
                            if (closestStore2 != null) {
                                address = closestStore2.getAddress();
                            } else {
                                address = null;
                            }
                            if (presenter.view != null && leaflet.getClosestStore() != null && address != null) {
                                ApiClientHolder repository = presenter.flightRepository;
                                if (repository == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteStoresRepository");
                                    throw null;
                                }
                                LeafletClosestStore closestStore3 = leaflet.getClosestStore();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(closestStore3);
                                int storeId = closestStore3.getId();
                                xe.a_2 completable;
                                synchronized (repository) {
                                    ShoppingListLoader loader = new ShoppingListLoader(repository, storeId, 0);
                                    completable = new He.b_2(0, loader);
                                }
                                He.f_2 subscribed = completable.g(if_.f_2.b);
                                ze.d_2 mainThread = ze.b_2.a();
                                xe.a_2 observed = new He.f_2(subscribed, mainThread, 1);
                                LeafletFavoriteTask2 onComplete = new LeafletFavoriteTask2(presenter, leaflet, intValue, address, 1);
                                LeafletErrorHandler errorHandler = new LeafletErrorHandler(presenter, address, 3);
                                DispatchingConsumer onError = new DispatchingConsumer(12, errorHandler);
                                observed.e(new Ge.b_2(onError, 0, onComplete));
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
