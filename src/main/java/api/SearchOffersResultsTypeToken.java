/*
 * Captures SearchResultsContainer<Offer, SearchResultsOffersFiltersSet>, a container with two type
 * arguments, as one runtime Type for Gson.
 */
package api;

import com.velvalix.app.model.Offer;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.model.SearchResultsOffersFiltersSet;
import com.google.gson.reflect.TypeToken;

public final class SearchOffersResultsTypeToken extends TypeToken<SearchResultsContainer<Offer, SearchResultsOffersFiltersSet>> {
}
