package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One page of an offer search: its type ("results" or "noResults"), the hits, the parameters the
 * server used, how many results were skipped and found in all, and the store closest to the user.
 * Fields map to JSON keys by name.
 */
public class SearchResults implements Serializable {
    @Expose private String type;
    @Expose private List<SearchResultContainer> results;
    @Expose private Map<String, String> parameters;
    @Expose private int skippedResults;
    @Expose private int totalResults;
    @Expose private Store closestStore;

    public String getType() {
        return type;
    }

    public List<SearchResultContainer> getResults() {
        return results;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public int getSkippedResults() {
        return skippedResults;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public Store getClosestStore() {
        return closestStore;
    }
}
