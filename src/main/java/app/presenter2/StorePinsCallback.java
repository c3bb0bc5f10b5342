/*
 * Receives the store pins inside a map boundary for StoreMapOverviewPresenter and shows them on
 * the LeafletFeedView, as brands or as categories depending on the current and pending pin lists
 * and the force flag. It then schedules an IndustryFilterTask for the same boundary after
 * RefreshConfig.REFRESH_DELAY and clears the presenter's initialLoad flag.
 */
package app.presenter2;

import app.ui.LeafletFeedView;

import android.os.Handler;

import app.navigation.RefreshConfig;

import com.velvalix.app.model.StorePin;
import com.velvalix.app.model.StorePinsInBoundary;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StorePinsCallback extends Lambda implements Function1 {
    /**
     * The same list objects are handed on to the follow-up task, not copied.
     */
    public final ArrayList currentPins;
    /**
     * The boundary corners are used only to build the follow-up task.
     */
    public final double boundLat1;
    public final double boundLng1;
    public final double boundLat2;
    public final double boundLng2;
    public final ArrayList pendingPins;
    public final boolean forceRefresh;
    public final StoreMapOverviewPresenter presenter;

    public StorePinsCallback(double lat1, double lng1, double lat2, double lng2, StoreMapOverviewPresenter storeMapOverviewPresenter, ArrayList currentPins, ArrayList pendingPins, boolean forceRefresh) {
        super(1);
        this.boundLat1 = lat1;
        this.boundLng1 = lng1;
        this.boundLat2 = lat2;
        this.boundLng2 = lng2;
        this.presenter = storeMapOverviewPresenter;
        this.currentPins = currentPins;
        this.pendingPins = pendingPins;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke(Object obj) {
        List<StorePin> storePins;
        StorePinsInBoundary storePinsInBoundary = (StorePinsInBoundary) obj;
        ArrayList currentPins = this.currentPins;
        boolean isEmpty = currentPins.isEmpty();
        ArrayList pendingPins = this.pendingPins;
        StoreMapOverviewPresenter storeMapOverviewPresenter = this.presenter;
        // Brands are shown only when both lists are empty and no refresh is forced. For example,
        // empty current pins, one pending pin and forceRefresh false still show categories.
        if (isEmpty && pendingPins.isEmpty() && !this.forceRefresh) {
            LeafletFeedView leafletFeedView = (LeafletFeedView) storeMapOverviewPresenter.view;
            if (leafletFeedView != null) {
                if (storePinsInBoundary != null) {
                    storePins = storePinsInBoundary.getStorePins();
                } else {
                    storePins = null;
                }
                // With a view attached, a null response throws here; with no view attached, a null
                // response is never read.
                kotlin.jvm.internal.Intrinsics.checkNotNull(storePins);
                leafletFeedView.showBrands(storePins);
            }
            LeafletFeedView feedView = (LeafletFeedView) storeMapOverviewPresenter.view;
            if (feedView != null) {
                feedView.hideEmptyState();
            }
        } else {
            LeafletFeedView leafletFeedView = (LeafletFeedView) storeMapOverviewPresenter.view;
            if (leafletFeedView != null) {
                if (storePinsInBoundary != null) {
                    storePins = storePinsInBoundary.getStorePins();
                } else {
                    storePins = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(storePins);
                leafletFeedView.showCategories(storePins);
            }
        }
        Handler handler = storeMapOverviewPresenter.handler;
        // A task is posted on every invocation, whichever branch ran, so each response queues
        // exactly one IndustryFilterTask.
        handler.postDelayed(new IndustryFilterTask(this.boundLat1, this.boundLng1, this.boundLat2, this.boundLng2, storeMapOverviewPresenter, currentPins, pendingPins, this.forceRefresh), RefreshConfig.REFRESH_DELAY);
        LeafletFeedView dialogView = (LeafletFeedView) storeMapOverviewPresenter.view;
        if (dialogView != null) {
            dialogView.dismissDialog();
        }
        // The flag is cleared last, after the dialog is dismissed, on both branches.
        storeMapOverviewPresenter.initialLoad = false;
        return Unit.INSTANCE;
    }
}
