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

    // The home feed's repeated blocks, as MultiCallback2 fills them and HomeLoadLambda reads them:
    // flights and campaign lists by industry, the continued top offers and their skipped count,
    // the cashbacks and promo items captured from the first load, and the advertiser flights.
    public List flightsByIndustry;
    public List campaignListByIndustry;
    public List topOffers;
    public int skippedTopOffers;
    public ArrayList firstList;
    public ArrayList secondList;
    public ResultsContainer advertiserFlightCollection;
}
