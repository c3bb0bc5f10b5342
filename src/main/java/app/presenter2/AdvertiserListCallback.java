/*
 * Applies OffersPresenter load outcomes to its AdCollectionsFragment. Failures put the fragment
 * into its error state. A result list is stored on the presenter and pushed into the fragment's
 * AdvertiserOffersAdapter as its favorites.
 */
package app.presenter2;

import app.leaflet.AdvertiserOffersAdapter;
import app.ui.AdCollectionsFragment;
import app.ui.HomeClickListener2;
import presentation.StatefulFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Callback for OffersPresenter. Kind 0 and the default take a Throwable; kind 1 takes the
 * result list.
 */
public final class AdvertiserListCallback extends Lambda implements Function1 {

    public final int kind;
    public final OffersPresenter owner;

    public AdvertiserListCallback(OffersPresenter advertiserPresenter2, int i) {
        super(1);
        this.kind = i;
        this.owner = advertiserPresenter2;
    }

    @Override
    public final Object invoke(Object object) {

        switch (this.kind) {
            case 0: {
                Throwable th = (Throwable) object;

                OffersPresenter advertiserPresenter = this.owner;
                // Cleared before the view check, so the flag is reset even when no view is
                // attached; the default branch leaves it unchanged.
                advertiserPresenter.loading = false;
                AdCollectionsFragment advertiserView = (AdCollectionsFragment) advertiserPresenter.view;
                if (advertiserView != null) {
                    ((StatefulFragment) advertiserView).setStateError(th);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) object;
                OffersPresenter advertiserPresenter = this.owner;
                // Stored before the view check, so the presenter keeps the list even when no
                // fragment is attached.
                advertiserPresenter.pendingOffers = list;
                AdCollectionsFragment advertiserView = (AdCollectionsFragment) advertiserPresenter.view;
                if (advertiserView != null) {
                    // Throws on a null list, but only when a view is attached; the presenter field
                    // above may still receive null.
                    Intrinsics.checkNotNull(list);
                    AdvertiserOffersAdapter mAdvertisementCollectionAdapter = advertiserView.presenter;
                    if (mAdvertisementCollectionAdapter != null) {

                        HomeClickListener2 listener = new HomeClickListener2(advertiserView, 2);
                        mAdvertisementCollectionAdapter.favorites = list;
                        mAdvertisementCollectionAdapter.favoriteListener = listener::onPairChanged;
                        // The adapter gets the new list and a listener that calls onPairChanged on
                        // a HomeClickListener2 of kind 2 bound to the fragment, then redraws all
                        // rows; with no adapter the list stays only on the presenter.
                        mAdvertisementCollectionAdapter.notifyDataSetChanged();
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) object;
                d2.d_2 logger = ch.a_2.a;
                Object[] args = new Object[0];

                logger.getClass();

                d2.d_2.v(args);
                AdCollectionsFragment advertiserView = (AdCollectionsFragment) this.owner.view;
                if (advertiserView != null) {
                    ((StatefulFragment) advertiserView).setStateError(th);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
