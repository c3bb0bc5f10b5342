/*
 * A plain holder with public, mutable fields. It groups an advertiser with the result containers
 * that belong to it, and it has no behavior of its own.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResultsContainer;

public final class AdvertiserSearchState {
    public Advertiser advertiser;
    public ResultsContainer results;
    public SearchResultsContainer searchResults;
    public ResultsContainer pageResults;
    public ResultsContainer bannerResults;
}
