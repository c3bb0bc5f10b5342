/*
 * Zero-argument callback bound to a favorite keywords fragment; its mode picks what invoke builds
 * or does. Mode 1 collects the offer ids from the presenter's subscription results and stores them
 * as viewed. It then reloads the adapter's favoriteSearches from getNewOfferIds and redraws the
 * list. The retry snackbar built by the default mode uses a new mode 1 instance as its action, so
 * retrying runs the same mark-and-refresh step.
 */
package app.ui;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velvalix.app.R;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.manip.OffersForSearchSubscription;

import app.leaflet.SearchSubscriptionAdapter;
import app.presenter2.FavoriteKeywordsPresenter;
import app.shopping.ViewedStatusStore;
import app.support.SnackbarUtils;
import app.ui.binding.BindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A zero-argument function bound to FavoriteKeywordsFragment. Mode 0 builds an ErrorDialogHelper,
 * mode 1 marks all loaded subscription offers as viewed and refreshes the list, and any other
 * value makes a retry snackbar (not shown yet).
 */
public final class OffersFunction extends Lambda implements Function0 {
    public final int mode;
    public final FavoriteKeywordsFragment fragment;

    public OffersFunction(FavoriteKeywordsFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        FavoriteKeywordsFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                return new ErrorDialogHelper(requireContext);
            case 1:
                FavoriteKeywordsPresenter favoriteKeywordsPresenter = (FavoriteKeywordsPresenter) fragment.presenterDelegate.getPresenter();
                // When offersForSubscriptions is null, the marking step is skipped, but the
                // adapter is still refreshed below.
                if (favoriteKeywordsPresenter.offersForSubscriptions != null) {
                    ArrayList arrayList = new ArrayList();
                    List list = favoriteKeywordsPresenter.offersForSubscriptions;
                    Intrinsics.checkNotNull(list);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        OffersForSearchSubscription offersForSearchSubscription = (OffersForSearchSubscription) it.next();
                        // Subscriptions with null offers add no ids; if none have offers, an empty
                        // list is still passed to markOffersViewed.
                        if (offersForSearchSubscription.getOffers() != null) {
                            List<Offer> offers = offersForSearchSubscription.getOffers();
                            Intrinsics.checkNotNull(offers);
                            for (Offer offer : offers) {
                                // Ids are collected in iteration order, and duplicates across
                                // subscriptions are kept: offer 7 listed under two subscriptions
                                // is added twice.
                                arrayList.add(Integer.valueOf(offer.getId()));
                            }
                        }
                    }
                    ViewedStatusStore viewedStatusStore = favoriteKeywordsPresenter.dataViewedStatusRepository;
                    if (viewedStatusStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDataViewedStatusRepository");
                        throw null;
                    }
                    viewedStatusStore.markOffersViewed(arrayList);
                }
                SearchSubscriptionAdapter adapter = fragment.keywordAdapter;
                // If keywordAdapter is null, nothing is redrawn, and the break leads to the same
                // Unit return.
                if (adapter != null) {
                    adapter.favoriteSearches = ((FavoriteKeywordsPresenter) fragment.presenterDelegate.getPresenter()).getNewOfferIds();
                    adapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                break;
            default:
                BindingHolder bindingHolder = fragment.binding;
                // binding must be non-null here, so this mode works only while the fragment's view
                // binding exists; otherwise checkNotNull throws.
                Intrinsics.checkNotNull(bindingHolder);
                return SnackbarUtils.showRetrySnackbar((CoordinatorLayout) bindingHolder.fourthView, R.string.catalogue_error, new OffersFunction(fragment, 1));
        }
        return Unit.INSTANCE;
    }
}
