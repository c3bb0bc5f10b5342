package app.combine;

import app.presenter2.AllLeafletsPresenter;
import app.presenter2.IndustryFeedsResult;

import com.velvalix.app.model.ResultsContainer;

import java.util.List;

/**
 * Combines the three requests of a presenter's page into one result (a lambda of the presenter
 * that the release build kept as its own class). Kind 2, AllLeafletsPresenter: the leaflet flights
 * by industry, the retailer feeds and the teaser collections become one IndustryFeedsResult; the
 * teasers are the featured row only while the presenter's teaser flag is on.
 */
public final class FeedCombiner {
    public final int kind;
    public final Object owner;

    public FeedCombiner(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final Object combine(Object industryFlights, Object retailerFeeds, Object teasers) {
        AllLeafletsPresenter presenter = (AllLeafletsPresenter) this.owner;
        IndustryFeedsResult result = new IndustryFeedsResult();
        result.industryFlights = (List) industryFlights;
        result.resultsContainer = (ResultsContainer) retailerFeeds;
        if (presenter.hasTeaser) {
            result.featuredFlights = teasers instanceof ResultsContainer ? ((ResultsContainer) teasers).getResults() : (List) teasers;
        }
        return result;
    }
}
