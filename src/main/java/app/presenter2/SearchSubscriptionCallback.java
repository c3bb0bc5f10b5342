/*
 * Reports a failed keyword subscription action to the FavoriteKeywordsFragment of a
 * FavoriteKeywordsPresenter. Every kind takes a Throwable and calls onKeywordError with a code,
 * the subscription's search term and the error. Kind 0 passes 203, kind 1 passes 202, and any
 * other kind passes 201. Nothing happens while the presenter has no view.
 */
package app.presenter2;

import com.velvalix.app.model.SearchSubscription;
import app.ui.FavoriteKeywordsFragment;

public final class SearchSubscriptionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FavoriteKeywordsPresenter owner;

    /**
     * Used only for its search term, which is read when the error is reported, not when the
     * callback is built.
     */
    public final SearchSubscription subscription;

    public final int kind;

    public SearchSubscriptionCallback(FavoriteKeywordsPresenter owner, SearchSubscription subscription, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.subscription = subscription;
    }

    @Override
    public Object invoke(Object arg) {
        // The branches differ only in the code passed, so a mismatched kind gives the view a
        // different code and no other failure.
        switch (kind) {
            case 0: {
                Throwable e = (Throwable) arg;
                FavoriteKeywordsFragment favoritesFragment = (FavoriteKeywordsFragment) owner.view;
                if (favoritesFragment != null) {
                    int keywordSubscriptionErrorCode = 203;
                    favoritesFragment.onKeywordError(keywordSubscriptionErrorCode, subscription.getSearchTerm(), e);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Throwable e = (Throwable) arg;
                FavoriteKeywordsFragment favoritesFragment = (FavoriteKeywordsFragment) owner.view;
                if (favoritesFragment != null) {
                    int keywordSubscriptionErrorCode = 202;
                    favoritesFragment.onKeywordError(keywordSubscriptionErrorCode, subscription.getSearchTerm(), e);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Throwable e = (Throwable) arg;
                FavoriteKeywordsFragment favoritesFragment = (FavoriteKeywordsFragment) owner.view;
                if (favoritesFragment != null) {
                    int keywordSubscriptionErrorCode = 201;
                    favoritesFragment.onKeywordError(keywordSubscriptionErrorCode, subscription.getSearchTerm(), e);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
