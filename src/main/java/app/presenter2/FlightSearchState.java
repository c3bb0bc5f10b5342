package app.presenter2;

import com.velvalix.app.model.ResultsContainer;

import java.util.List;

/**
 * The flights found by a search together with the retailer feeds, still in their container
 * (SearchCombiners kind 8). Both fields start as null.
 */
public final class FlightSearchState {
    public List flights;
    public ResultsContainer feeds;
}
