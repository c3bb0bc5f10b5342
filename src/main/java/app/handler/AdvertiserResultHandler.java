package app.handler;

import app.presenter2.PendingFlags;
import app.presenter2.SearchPresenter2;
import app.ui.IntentActivity;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gets the combined result of a keyword search whose advertiser was looked up as a favourite at
 * the same time (SearchResultsHandler2, through LambdaAdapter kind 14): pendingSave tells whether
 * the keyword is a favourite, pendingDelete whether the advertiser is. The state views are set as
 * SearchObserver variant 1 sets them without an advertiser, here with the advertiser found.
 */
public final class AdvertiserResultHandler extends Lambda implements Function1 {
    public final SearchPresenter2 mediator;
    public final String searchTerm;
    public final Advertiser advertiser;
    public final int kind;

    public AdvertiserResultHandler(SearchPresenter2 mediator, String searchTerm, Advertiser advertiser, int kind) {
        super(1);
        this.mediator = mediator;
        this.searchTerm = searchTerm;
        this.advertiser = advertiser;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        PendingFlags flags = (PendingFlags) result;
        IntentActivity view = (IntentActivity) this.mediator.view;
        if (view != null) {
            String description = this.mediator.getTargetSearchDescription();
            ((SearchActivity) view).setupStateViews(this.searchTerm, flags.pendingSave, flags.pendingDelete,
                    Boolean.TRUE, description, this.advertiser);
        }
        return Unit.INSTANCE;
    }
}
