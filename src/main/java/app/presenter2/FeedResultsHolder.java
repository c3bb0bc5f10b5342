package app.presenter2;

import com.velvalix.app.model.ResultsContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder; fields start null or 0 and are filled by callers.
 */
public final class FeedResultsHolder {
    public ArrayList retailerFeedList;
    public List flightList;
    public int totalCount;
    public List leafletList;
    public List offerList;
    public ArrayList productList;
    public ResultsContainer resultsContainer;
}
