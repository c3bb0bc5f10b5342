package com.velvalix.app.model;

import Q1.c_2;

import com.google.gson.k;
import com.google.gson.l_2;
import com.google.gson.m_2;
import com.google.gson.n_2;
import com.google.gson.q_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import x6.a_2;

/**
 * Builds a ResultsContainer from totalResults, skippedResults and a "results" array. The list
 * keeps the array order.
 */
public final class AdvertiserFlightCollectionDeserializer implements m_2 {
    @Override
    public ResultsContainer<AdvertiserFlightCollection> deserialize(n_2 json, Type typeOfT, l_2 context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(context, "context");
        ResultsContainer<AdvertiserFlightCollection> resultsContainer = new ResultsContainer<>(0, 0, null, 7, null);
        resultsContainer.setTotalResults(json.j().p("totalResults").g());
        resultsContainer.setSkippedResults(json.j().p("skippedResults").g());
        ArrayList collections = new ArrayList();
        // A response without "results" fails with a NullPointerException on the next line. An
        // empty array gives an empty list.
        k resultsJson = (k) json.j().a.get("results");
        for (n_2 resultJson : (ArrayList<n_2>) resultsJson.a) {
            q_2 jsonObject = (q_2) resultJson.j().a.get("leafletFlight");
            c_2 deserializationContext = (c_2) context;
            Flight flight = (Flight) deserializationContext.k(jsonObject, Flight.class);
            List offers = (List) deserializationContext.k((k) resultJson.j().a.get("offers"), new a_2<List<? extends Offer>>() {
            }.getType());
            // pageCount and offerCount are read from the leafletFlight object, not from the result
            // entry itself.
            int pageCount = jsonObject.p("pageCount").g();
            int offerCount = jsonObject.p("offerCount").g();
            // A flight that deserializes to null aborts the whole response.
            Intrinsics.checkNotNull(flight);
            collections.add(new AdvertiserFlightCollection(flight, pageCount, offerCount, offers));
        }
        resultsContainer.setResults(collections);
        return resultsContainer;
    }
}
