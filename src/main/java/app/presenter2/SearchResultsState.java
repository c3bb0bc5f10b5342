/*
 * A holder with public, mutable fields for search-results data: a container of retailer feeds,
 * industry filters, flights grouped by industry, and several lists. It has no behavior. The raw
 * List fields carry no element type, so readers must cast their items.
 */
package app.presenter2;

import com.velvalix.app.model.Industry;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.manip.FlightsForIndustry;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsState {
    public ResultsContainer<RetailerFeed> results;

    public List<Industry> filters;

    public ArrayList<FlightsForIndustry> categories;
    public List<LeafletRepresentation> stores;
    public List advertisers;
    public List brochures;
    public List leaflets;
    public List teasers;
}
