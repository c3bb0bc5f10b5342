/*
 * Plain mutable holder that groups an advertiser with its leaflet, retailer, store and search
 * result containers; every field starts null.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResultsContainer;

public final class SearchResultsHolder {
    public Advertiser advertiser;
    public ResultsContainer leafletResults;
    public SearchResultsContainer searchResults;
    public ResultsContainer retailerResults;
    public ResultsContainer storeResults;
}
