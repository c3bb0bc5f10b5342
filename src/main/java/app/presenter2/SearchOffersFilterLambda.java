/*
 * Forwards a search to SearchPresenter.searchAndTrack with the stored query and filters. Mode 0
 * passes the list it receives, and any other mode treats its argument as a failure and passes null
 * instead, so the search still runs without that list.
 */
package app.presenter2;

import com.velvalix.app.model.SearchResultsOffersFiltersSet;

import java.util.List;

public final class SearchOffersFilterLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final SearchPresenter presenter;
    public final String query;
    public final SearchResultsOffersFiltersSet filters;

    public SearchOffersFilterLambda(SearchPresenter presenter, String query, SearchResultsOffersFiltersSet filters, int mode) {
        super(1);
        this.mode = mode;
        this.presenter = presenter;
        this.query = query;
        this.filters = filters;
    }

    @Override
    public final Object invoke(Object res) {
        switch (this.mode) {
            case 0: {
                List list = (List) res;
                SearchResultsOffersFiltersSet filtersSet = this.filters;
                SearchPresenter.searchAndTrack(this.presenter, this.query, list, filtersSet);
                break;
            }
            default: {
                // The error itself is discarded; a null list is all that tells searchAndTrack the
                // lookup failed.
                Throwable ignored = (Throwable) res;
                SearchResultsOffersFiltersSet filtersSet = this.filters;
                SearchPresenter.searchAndTrack(this.presenter, this.query, null, filtersSet);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
