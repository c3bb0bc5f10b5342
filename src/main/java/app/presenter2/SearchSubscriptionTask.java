/*
 * Runnable-style action for FavoriteKeywordsPresenter, tied to one SearchSubscription, where kind
 * picks the branch. Kinds 0 and 1 set the enabled flag on every cached offer whose subscription id
 * matches, then call onKeywordError on the view with 202 or 203. Any other kind sends tracking
 * event 1710 with Action "removed" and the keyword, calls onKeywordError with 201 and reloads the
 * keywords.
 */
package app.presenter2;

import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.ui.FavoriteKeywordsFragment;

import com.velvalix.app.model.SearchSubscription;
import com.velvalix.app.model.manip.OffersForSearchSubscription;

import java.util.Iterator;
import java.util.List;

public final class SearchSubscriptionTask implements Ce.a_2 {
    /**
     * 0 enables, 1 disables, and any other value takes the removal branch.
     */
    public final int kind;
    public final FavoriteKeywordsPresenter owner;
    public final SearchSubscription subscription;

    public SearchSubscriptionTask(FavoriteKeywordsPresenter presenter, SearchSubscription subscription, int arg) {
        this.kind = arg;
        this.owner = presenter;
        this.subscription = subscription;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Matches by id, so every offer sharing the target id is updated. For example, offers
            // with ids 3, 5 and 3 and a target of 3 enable the first and third. Offers with a null
            // subscription are skipped.
            case 0: {
                FavoriteKeywordsPresenter owner = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                SearchSubscription subscription = this.subscription;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscription, "$target");
                List offers = owner.offersForSubscriptions;
                // A null offer cache skips the update, but the view is still notified.
                if (offers != null) {
                    Iterator iterator = offers.iterator();
                    while (iterator.hasNext()) {
                        OffersForSearchSubscription offer = (OffersForSearchSubscription) iterator.next();
                        SearchSubscription subscription2 = offer.getSearchSubscription();
                        if (subscription2 != null && subscription2.getId() == subscription.getId()) {
                            SearchSubscription subscription3 = offer.getSearchSubscription();
                            if (subscription3 != null) {
                                subscription3.setEnabled(true);
                            }
                        }
                    }
                }
                FavoriteKeywordsFragment view = (FavoriteKeywordsFragment) owner.view;
                if (view != null) {
                    view.onKeywordError(202, subscription.getSearchTerm(), null);
                }
                break;
            }
            // Same as case 0, except the flag is set to false and the view receives 203.
            case 1: {
                FavoriteKeywordsPresenter owner = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                SearchSubscription subscription = this.subscription;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscription, "$target");
                List offers = owner.offersForSubscriptions;
                if (offers != null) {
                    Iterator iterator = offers.iterator();
                    while (iterator.hasNext()) {
                        OffersForSearchSubscription offer = (OffersForSearchSubscription) iterator.next();
                        SearchSubscription subscription2 = offer.getSearchSubscription();
                        if (subscription2 != null && subscription2.getId() == subscription.getId()) {
                            SearchSubscription subscription3 = offer.getSearchSubscription();
                            if (subscription3 != null) {
                                subscription3.setEnabled(false);
                            }
                        }
                    }
                }
                FavoriteKeywordsFragment view = (FavoriteKeywordsFragment) owner.view;
                if (view != null) {
                    view.onKeywordError(203, subscription.getSearchTerm(), null);
                }
                break;
            }
            // The tracker is checked first. If it is null, the exception is thrown before the view
            // is notified or the keywords are reloaded.
            default: {
                FavoriteKeywordsPresenter owner = this.owner;
                SearchSubscription subscription = this.subscription;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscription, "$target");
                TrackingRepository tracker = owner.mTrackingRepository;
                if (tracker != null) {
                    tracker.dispatchTrackingEvent(AppTrackingEvents.create(1710, "Action", "removed").withParam("Keyword", subscription.getSearchTerm()).withSource("Favorite keywords area"));
                    FavoriteKeywordsFragment view = (FavoriteKeywordsFragment) owner.view;
                    if (view != null) {
                        view.onKeywordError(201, subscription.getSearchTerm(), null);
                    }
                    // Reloading happens after the view has been told about the removal.
                    owner.loadFavoriteKeywords();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                break;
            }
        }
    }
}
