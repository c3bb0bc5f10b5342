/*
 * Holds featured flights, per-industry groups and retailer feeds for LeafletIndustryHandler case
 * 2.
 */
package app.presenter2;

import com.velvalix.app.model.ResultsContainer;

import java.util.List;

public final class IndustryFeedsResult {
    public List featuredFlights;
    public List industryFlights;
    public ResultsContainer resultsContainer;
}
