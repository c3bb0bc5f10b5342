package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One page of search results: the items of type T, how many were skipped and how many there are
 * in all, and the filters of type F that the results can be narrowed by.
 */
public class SearchResultsContainer<T, F> {
    @Expose private List<T> results;
    @Expose private int skippedResults;
    @Expose private int totalResults;
    @Expose private F filters;

    public SearchResultsContainer(List<T> results, int skippedResults, int totalResults, F filters) {
        this.results = results;
        this.skippedResults = skippedResults;
        this.totalResults = totalResults;
        this.filters = filters;
    }

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    public int getSkippedResults() {
        return skippedResults;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public F getFilters() {
        return filters;
    }
}
