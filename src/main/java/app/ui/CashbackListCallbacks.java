/*
 * Bundles several callbacks of the cashback list fragment into one class. A fixed mode picks the
 * behavior for accept and onClick, while onScroll, run and l ignore it. Each callback fetches the
 * fragment's CashbackFeedPresenter at call time and works through its Navigator, its tracking
 * repository or its viewed-status store. An uninitialized repository field on the presenter throws
 * rather than being skipped. The fragment's binding must exist whenever onScroll runs, since a
 * null binding fails the not-null check.
 */
package app.ui;

import android.graphics.Rect;

import androidx.core.widget.NestedScrollView;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.ui.CashbackListFragment;
import com.velvalix.app.ui.TapTeaserPartView;

import java.util.ArrayList;
import java.util.List;

import app.leaflet.CashbackListAdapter;
import app.listener.Action;
import app.listener.ClickListener;
import app.listener.Consumer;
import app.listener.ScrollListener;
import app.navigation.Navigator;
import app.presenter2.CashbackFeedPresenter;
import app.presenter2.LaunchPresenter;
import app.shopping.TrackingRepository;
import app.shopping.ViewedStatusStore;
import base.AdFlightHolder;
import mvp.PresenterHolder;
import camera.processing.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import presentation.BaseFragment2;

public final class CashbackListCallbacks implements ScrollListener, Consumer, Action, ClickListener, A0.l_2 {

    /**
     * Mode 1 makes accept open a cashback, and other values make it handle a teaser ad click. Mode
     * 4 makes onClick track an ad impression, and other values make it set the pending count.
     */
    public final int mode;
    public final CashbackListFragment fragment;

    public CashbackListCallbacks(CashbackListFragment cashbackListFragment, int mode) {
        this.mode = mode;
        this.fragment = cashbackListFragment;
    }

    // Starts or stops the teaser depending on whether it is visible
    @Override
    public void onScroll(NestedScrollView nestedScrollView) {
        CashbackListFragment cashbackListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cashbackListFragment, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "v");
        Rect rect = new Rect();
        nestedScrollView.getHitRect(rect);
        ActivityBinding activityBinding = cashbackListFragment.getBinding();
        Intrinsics.checkNotNull(activityBinding);
        // getLocalVisibleRect reports whether any part of the teaser is on screen. Auto-scroll
        // therefore runs while at least part of the teaser shows and pauses once it is fully
        // scrolled away, re-evaluated on every scroll event.
        if (((TapTeaserPartView) activityBinding.tapTeaser).getLocalVisibleRect(rect)) {
            ActivityBinding activityBinding2 = cashbackListFragment.getBinding();
            Intrinsics.checkNotNull(activityBinding2);
            ((TapTeaserPartView) activityBinding2.tapTeaser).resumeAutoScroll();
        } else {
            ActivityBinding activityBinding3 = cashbackListFragment.getBinding();
            Intrinsics.checkNotNull(activityBinding3);
            ((TapTeaserPartView) activityBinding3.tapTeaser).pauseAutoScroll();
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            case 1:
                // Opens the details of the tapped cashback, passing its id and a fixed source
                // label to the navigator.
                Cashback cashback = (Cashback) obj;
                CashbackListFragment baseFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                CashbackFeedPresenter cashbackFeedPresenter = (CashbackFeedPresenter) baseFragment2.presenterDelegate.getPresenter();
                Intrinsics.checkNotNull(cashback);
                cashbackFeedPresenter.getClass();
                Navigator navigationManager = cashbackFeedPresenter.navigationManager;
                Object obj2 = cashbackFeedPresenter.view;
                Integer cashbackId = cashback.getId();
                navigationManager.getClass();
                Navigator.openCashbackDetails(cashbackId, obj2, null, "Cashback feed page");
                return;
            default:
                // Handles a tap on an ad collection shown in the teaser.
                AdCollection adCollection = (AdCollection) obj;
                CashbackListFragment baseFragment22 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment22, "this$0");
                CashbackFeedPresenter cashbackFeedPresenter2 = (CashbackFeedPresenter) baseFragment22.presenterDelegate.getPresenter();
                Intrinsics.checkNotNull(adCollection);
                cashbackFeedPresenter2.getClass();
                TrackingRepository trackingRepository = cashbackFeedPresenter2.trackingRepository;
                if (trackingRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                // The click is tracked first. It is recorded even when the forwarding below finds
                // no view, main activity or launch presenter, and in that case it stops without
                // error.
                trackingRepository.trackAdCollectionClick(adCollection, "Cashback feed teaser area");
                CashbackListFragment cashbackListFragment = (CashbackListFragment) cashbackFeedPresenter2.view;
                if (cashbackListFragment != null) {
                    AdFlightHolder mainActivity = cashbackListFragment.getMainActivity();
                    if (mainActivity != null) {
                        LaunchPresenter launchPresenter = (LaunchPresenter) mainActivity.presenterDelegate.getPresenter();
                        if (launchPresenter != null) {
                            launchPresenter.onAdCollectionClicked(adCollection, "Cashback feed teaser area");
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void run() {
        // Opens the promo code redemption screen, passing only the view and a source label.
        CashbackListFragment baseFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
        CashbackFeedPresenter cashbackFeedPresenter = (CashbackFeedPresenter) baseFragment2.presenterDelegate.getPresenter();
        Navigator navigationManager = cashbackFeedPresenter.navigationManager;
        Object obj = cashbackFeedPresenter.view;
        navigationManager.getClass();
        Navigator.openPromoCodeRedeem(obj, null, null, "Cashback feed in-content");
    }

    @Override
    public void onClick(Object obj) {
        switch (this.mode) {
            case 4:
                // Collections with id -1 are not tracked
                AdCollection adCollection = (AdCollection) obj;
                CashbackListFragment baseFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                // A null collection passes this guard but then fails the not-null check below, so
                // only collections with id -1 are skipped quietly.
                if (adCollection == null || adCollection.getId() != -1) {
                    CashbackFeedPresenter cashbackFeedPresenter = (CashbackFeedPresenter) baseFragment2.presenterDelegate.getPresenter();
                    Intrinsics.checkNotNull(adCollection);
                    cashbackFeedPresenter.getClass();
                    TrackingRepository trackingRepository = cashbackFeedPresenter.trackingRepository;
                    if (trackingRepository != null) {
                        trackingRepository.trackAdCollectionImpression(adCollection, "Cashback overview teaser area");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                        throw null;
                    }
                }
                return;
            default:
                // Any other mode treats the value as the pending cashback count and hands it to
                // the fragment; a null count fails the not-null check.
                Integer num = (Integer) obj;
                CashbackListFragment cashbackListFragment = this.fragment;
                Intrinsics.checkNotNullParameter(cashbackListFragment, "this$0");
                Intrinsics.checkNotNull(num);
                cashbackListFragment.setPendingCount(num);
                return;
        }
    }

    // Marks all listed cashbacks as viewed and refreshes the adapter
    @Override
    public void l() {
        CashbackListFragment cashbackListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cashbackListFragment, "this$0");
        PresenterHolder presenterDelegate = cashbackListFragment.presenterDelegate;
        CashbackFeedPresenter cashbackFeedPresenter = (CashbackFeedPresenter) presenterDelegate.getPresenter();
        // The presenter's cashback list must be loaded; a null list fails here before any cashback
        // is marked.
        List<Cashback> list = cashbackFeedPresenter.cashbacks;
        Intrinsics.checkNotNull(list);
        Iterable<Cashback> iterable = list;
        // Ids are copied out first, and the list is sized to the number of cashbacks.
        ArrayList<Integer> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Cashback cashback : iterable) {
            arrayList.add(Integer.valueOf(cashback.getId()));
        }
        ViewedStatusStore viewedStatusStore = cashbackFeedPresenter.dataViewedStatusRepository;
        if (viewedStatusStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataViewedStatusRepository");
            throw null;
        }
        for (Number number : arrayList) {
            Integer cashbackId = number.intValue();
            // Each id is stamped with the clock reading at its own iteration.
            viewedStatusStore.getCashbackTimes().put(cashbackId, System.currentTimeMillis());
        }
        // The status is persisted once, after every id has been stamped, rather than once per id.
        viewedStatusStore.persistCashbackStatus();
        CashbackListAdapter cashbackListAdapter = cashbackListFragment.getAdapter();
        // Without an adapter the viewed status is still saved, and only the adapter update is
        // skipped.
        if (cashbackListAdapter != null) {
            // selectedIds is replaced with the presenter's current unviewed ids before h is called
            // on the adapter.
            cashbackListAdapter.selectedIds = ((CashbackFeedPresenter) presenterDelegate.getPresenter()).collectUnviewedIds();
            cashbackListAdapter.h();
        }
    }
}
