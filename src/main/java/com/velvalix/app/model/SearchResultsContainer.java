package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One page of search results: the items of type T, how many were skipped and how many there are
 * in all, and the filters of type F that the results can be narrowed by. Items and filters are
 * written to a Parcel as values, so they must be Parcelable.
 */
public class SearchResultsContainer<T, F> implements Parcelable {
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

    @SuppressWarnings("unchecked")
    protected SearchResultsContainer(Parcel in) {
        ClassLoader loader = SearchResultsContainer.class.getClassLoader();
        this.results = (List<T>) in.readValue(loader);
        this.skippedResults = in.readInt();
        this.totalResults = in.readInt();
        this.filters = (F) in.readValue(loader);
    }

    /** A shallow copy, as a Kotlin data class copy() gives it. */
    public SearchResultsContainer<T, F> copy() {
        return new SearchResultsContainer<>(results, skippedResults, totalResults, filters);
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

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(results);
        out.writeInt(skippedResults);
        out.writeInt(totalResults);
        out.writeValue(filters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchResultsContainer> CREATOR = new Parcelable.Creator<SearchResultsContainer>() {
        @Override
        public SearchResultsContainer createFromParcel(Parcel in) {
            return new SearchResultsContainer(in);
        }

        @Override
        public SearchResultsContainer[] newArray(int size) {
            return new SearchResultsContainer[size];
        }
    };
}
