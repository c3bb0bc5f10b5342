/*
 * Holds one page of API results. Gson fills it, and it travels as a Parcelable. The Kotlin-style
 * defaults constructor lets the no-argument constructor start with zero counts and an empty list.
 * The result list is parcelled behind a presence flag, so a null list and an empty list stay
 * distinct after a round trip.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One page of API results: the total count, how many were skipped before this page, and the
 * results themselves. Parcels its results through writeValue, so each must be parcelable.
 */
public final class ResultsContainer<T> implements Parcelable {
    /**
     * The element type is not kept in the Parcel, so the creator yields ResultsContainer<?> and
     * the elements are whatever readList restores using this class's class loader.
     */
    public static final Parcelable.Creator<ResultsContainer<?>> CREATOR = new Parcelable.Creator<ResultsContainer<?>>() {
        @Override
        public ResultsContainer<?> createFromParcel(Parcel in) {
            int totalResults = in.readInt();
            int skippedResults = in.readInt();
            ArrayList<Object> results = null;
            // A flag of 0 leaves results null, matching the null branch of writeToParcel.
            // Otherwise readList fills a fresh ArrayList.
            if (in.readInt() != 0) {
                results = new ArrayList<>();
                in.readList(results, ResultsContainer.class.getClassLoader());
            }
            return new ResultsContainer<>(totalResults, skippedResults, results);
        }

        @Override
        public ResultsContainer<?>[] newArray(int size) {
            return new ResultsContainer[size];
        }
    };

    @Expose private int totalResults;
    @Expose private int skippedResults;
    @Expose private List<T> results;

    public ResultsContainer(int totalResults, int skippedResults, List<T> results) {
        this.totalResults = totalResults;
        this.skippedResults = skippedResults;
        this.results = results;
    }

    // Kotlin default-arguments constructor: bit 1 totalResults 0, bit 2 skippedResults 0, bit 4 an
    // empty list.
    public ResultsContainer(int totalResults, int skippedResults, List<T> results, int defaultsMask,
            DefaultConstructorMarker defaultsMarker) {
        // Worked example: mask 7 (from the no-argument constructor) gives 0, 0 and a new empty
        // list. Mask 4 keeps the given counts but replaces whatever results were passed with an
        // empty list.
        this((defaultsMask & 1) != 0 ? 0 : totalResults, (defaultsMask & 2) != 0 ? 0 : skippedResults,
                (defaultsMask & 4) != 0 ? new ArrayList<T>() : results);
    }

    /**
     * Gson uses a no-argument constructor when one exists, so a page whose JSON lacks "results"
     * keeps the empty list instead of null.
     */
    public ResultsContainer() {
        this(0, 0, null, 7, null);
    }

    public final int getTotalResults() {
        return this.totalResults;
    }

    public final void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public final int getSkippedResults() {
        return this.skippedResults;
    }

    public final void setSkippedResults(int skippedResults) {
        this.skippedResults = skippedResults;
    }

    public final List<T> getResults() {
        return this.results;
    }

    public final void setResults(List<T> results) {
        this.results = results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The two counts come first, then the flag, which is the order the creator reads them.
        out.writeInt(this.totalResults);
        out.writeInt(this.skippedResults);
        if (this.results == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // writeList writes each element as a typed value, so an element that the Parcel cannot
            // write makes this call throw.
            out.writeList(this.results);
        }
    }

    @Override
    public String toString() {
        // The element output comes from the list's own toString, and so from each element's
        // toString.
        return "ResultsContainer(totalResults=" + this.totalResults + ", skippedResults=" + this.skippedResults
                + ", results=" + this.results + ")";
    }
}
