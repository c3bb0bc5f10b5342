package app.presenter2;

import com.velvalix.app.model.ResultsContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder with no constructor; every list starts null and totalCount 0 until a caller fills
 * them.
 */
public final class SearchResultsState2 {
    public ArrayList flightList;
    public ArrayList offerList;
    public ArrayList productList;
    public List leafletList;
    public ArrayList retailerFeedList;
    public ArrayList receiptList;
    public int totalCount;
    public ResultsContainer resultsContainer;
    public ResultsContainer extraResultsContainer;
}
