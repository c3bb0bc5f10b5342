/*
 * Mutable holder for search results: six lists by kind, a total count and two ResultsContainer
 * slots. Lists and containers are null until assigned.
 */
package app.presenter2;

import com.velvalix.app.model.ResultsContainer;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsState2 {
    public List flightList;
    public List offerList;
    public List productList;
    public List leafletList;
    public List retailerFeedList;
    public List receiptList;
    public int totalCount;
    public ResultsContainer resultsContainer;
    public ResultsContainer extraResultsContainer;
}
