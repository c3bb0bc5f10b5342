/*
 * One callback object serves several home-screen hooks, all routed to a NewHomeScreenFragment and
 * its lazily created HomeScreenPresenter. The type field is fixed at construction and selects the
 * branch in accept, f and run, while d and onClick ignore it. An ad collection goes either to
 * analytics and then the launch presenter to be opened, or to the mega deal repository to be
 * closed. Bundles from fragment results either open a teaser ad collection or show and hide the
 * mega deal panel.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.presenter2.HomeScreenPresenter;
import app.presenter2.LaunchPresenter;
import app.shopping.TrackingRepository;
import app.shopping.MegaDealRepository;
import base.AdFlightHolder;
import callbacks.Action;
import callbacks.ClickListener;
import callbacks.Consumer;
import com.velvalix.app.R;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.ui.MegaDealPartView;
import com.velvalix.app.ui.NewHomeScreenFragment;
import presentation.BaseFragment2;
import kotlin.jvm.internal.Intrinsics;

public final class HomeScreenListener implements Action, androidx.fragment.app.i0_2, Consumer, ClickListener, g5.l_2 {
    /**
     * Each method reads this value differently: accept treats 4 specially, f treats 2 specially
     * and run treats 0 specially, and any other value takes that method's default branch. With
     * type 2, for example, accept closes a deal, f handles an ad collection click and run opens
     * legal content.
     */
    public final int type;
    public final NewHomeScreenFragment fragment;

    public HomeScreenListener(NewHomeScreenFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Sets tab titles by position: 0 gets the deals title, 1 the cashback title, and every other
     * position, such as 2 or 5, the favourites title.
     */
    @Override
    public void d(g5.g_2 tab, int position) {
        NewHomeScreenFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (position != 0) {
            if (position != 1) {
                tab.a(owner.getString(R.string.localized_page_title_favourites));
            } else {
                tab.a(owner.getString(R.string.localized_page_title_cashback));
            }
        } else {
            tab.a(owner.getString(R.string.localized_page_title_deals));
        }
    }

    /**
     * The item must be an AdCollection. A null item fails the non-null check, which runs after the
     * presenter has been resolved.
     */
    @Override
    public void accept(Object item) {
        switch (this.type) {
            case 4: {
                NewHomeScreenFragment owner = this.fragment;
                AdCollection ad = (AdCollection) item;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                HomeScreenPresenter homeScreenPresenter = (HomeScreenPresenter) owner.presenterLazy.getValue();
                Intrinsics.checkNotNull(ad);
                homeScreenPresenter.getClass();
                // The click is tracked before navigation. If the presenter has no view, or the
                // main activity has no launch presenter, the click is still recorded but nothing
                // opens. A null repository means it was never initialised, and the
                // uninitialised-property exception is raised.
                TrackingRepository analyticsTracker = homeScreenPresenter.mTrackingRepository;
                if (analyticsTracker != null) {
                    analyticsTracker.trackAdCollectionClick(ad, "Mega deal area");
                    NewHomeScreenFragment newHomeScreenFragment = (NewHomeScreenFragment) homeScreenPresenter.view;
                    if (newHomeScreenFragment != null) {
                        AdFlightHolder mainActivity = newHomeScreenFragment.getMainActivity();
                        LaunchPresenter launchPresenter = mainActivity != null ? (LaunchPresenter) mainActivity.presenterHolder.getValue() : null;
                        if (launchPresenter != null) {
                            launchPresenter.openAdCollection(ad, "Mega deal area");
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                throw null;
            }
            default: {
                NewHomeScreenFragment owner = this.fragment;
                AdCollection ad = (AdCollection) item;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                HomeScreenPresenter homeScreenPresenter = (HomeScreenPresenter) owner.presenterLazy.getValue();
                Intrinsics.checkNotNull(ad);
                homeScreenPresenter.getClass();
                // The deal is first recorded as closed by its id in the repository.
                // setVisibility(8) is then applied to the fragment's mega deal view, but only when
                // both the presenter view and that panel exist.
                MegaDealRepository megaDealRepository = homeScreenPresenter.mMegaDealCollectionsRepository;
                if (megaDealRepository != null) {
                    megaDealRepository.markDealClosed(ad.getId());
                    NewHomeScreenFragment newHomeScreenFragment = (NewHomeScreenFragment) homeScreenPresenter.view;
                    if (newHomeScreenFragment != null) {
                        View view = newHomeScreenFragment.megaDealView;
                        if (view != null) {
                            view.setVisibility(8);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mMegaDealCollectionsRepository");
                throw null;
            }
        }
    }

    /**
     * Input is read only from the bundle; neither branch looks at the string argument.
     */
    @Override
    public void f(Bundle bundle, String str) {
        switch (this.type) {
            case 2: {
                NewHomeScreenFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Nothing happens unless the bundle's ad_collection_clicked flag is true, and a
                // missing key reads as false. The parcel under target_ad_collection must also be
                // present.
                if (bundle.getBoolean("ad_collection_clicked")) {
                    HomeScreenPresenter homeScreenPresenter = (HomeScreenPresenter) owner.presenterLazy.getValue();
                    homeScreenPresenter.getClass();
                    AdCollection adCollection = (AdCollection) bundle.getParcelable("target_ad_collection");
                    String string = bundle.getString("source");
                    if (adCollection != null) {
                        NewHomeScreenFragment newHomeScreenFragment = (NewHomeScreenFragment) homeScreenPresenter.view;
                        AdFlightHolder mainActivity = newHomeScreenFragment != null ? newHomeScreenFragment.getMainActivity() : null;
                        LaunchPresenter launchPresenter = mainActivity != null ? (LaunchPresenter) mainActivity.presenterHolder.getValue() : null;
                        if (launchPresenter != null) {
                            // When the bundle carries no source string, the teaser-area source
                            // label is used instead.
                            launchPresenter.openAdCollection(adCollection, string == null ? "Home page teaser area" : string);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                NewHomeScreenFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Expand wins over collapse: with both flags true only show runs, and with neither
                // flag nothing changes. Either action is skipped when the fragment has no mega
                // deal view.
                boolean expand = bundle.getBoolean("action_expand");
                if (expand) {
                    MegaDealPartView megaDealPartView = owner.megaDealView;
                    if (megaDealPartView != null) {
                        megaDealPartView.show();
                        return;
                    }
                    return;
                }
                if (bundle.getBoolean("action_collapse")) {
                    MegaDealPartView megaDealPartView = owner.megaDealView;
                    if (megaDealPartView != null) {
                        megaDealPartView.hide();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Type 0 opens the user payout screen through the presenter's navigator. Every other type
     * opens legal content with the constant 102. Both calls pass the presenter's view.
     */
    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                NewHomeScreenFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                HomeScreenPresenter homeScreenPresenter = (HomeScreenPresenter) owner.presenterLazy.getValue();
                homeScreenPresenter.navigator.openUserPayout(homeScreenPresenter.view);
                return;
            }
            default: {
                NewHomeScreenFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                HomeScreenPresenter homeScreenPresenter = (HomeScreenPresenter) owner.presenterLazy.getValue();
                homeScreenPresenter.navigator.openLegalContent(102, homeScreenPresenter.view);
                return;
            }
        }
    }

    /**
     * Ignores type and records an impression, not a click, for the ad collection under the mega
     * deal source. It throws the uninitialised-property exception when the tracking repository was
     * never set.
     */
    @Override
    public void onClick(Object item) {
        NewHomeScreenFragment owner = this.fragment;
        AdCollection ad = (AdCollection) item;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        HomeScreenPresenter homeScreenPresenter = (HomeScreenPresenter) owner.presenterLazy.getValue();
        Intrinsics.checkNotNull(ad);
        homeScreenPresenter.getClass();
        TrackingRepository analyticsTracker = homeScreenPresenter.mTrackingRepository;
        if (analyticsTracker != null) {
            analyticsTracker.trackAdCollectionImpression(ad, "Mega deal area");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
    }
}
