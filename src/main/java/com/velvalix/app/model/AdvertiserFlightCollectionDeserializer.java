/*
 * Turns a paged JSON response into a ResultsContainer of AdvertiserFlightCollection objects. The
 * totals are read directly, and each flight and its offer list are delegated to the Gson context.
 * Every entry in results becomes one collection, in the same order.
 */
package com.velvalix.app.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.reflect.TypeToken;

public final class AdvertiserFlightCollectionDeserializer implements JsonDeserializer<ResultsContainer<AdvertiserFlightCollection>> {
    @Override
    public ResultsContainer<AdvertiserFlightCollection> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(context, "context");
        ResultsContainer<AdvertiserFlightCollection> resultsContainer = new ResultsContainer<>(0, 0, null, 7, null);
        // totalResults and skippedResults must be present. If one is missing, getAsJsonPrimitive
        // returns null and the getAsInt call throws.
        resultsContainer.setTotalResults(json.getAsJsonObject().getAsJsonPrimitive("totalResults").getAsInt());
        resultsContainer.setSkippedResults(json.getAsJsonObject().getAsJsonPrimitive("skippedResults").getAsInt());
        ArrayList collections = new ArrayList();
        JsonArray resultsJson = (JsonArray) json.getAsJsonObject().get("results");
        // An empty results array yields an empty list. A missing results key fails as soon as the
        // loop starts.
        for (JsonElement resultJson : resultsJson) {
            JsonObject jsonObject = (JsonObject) resultJson.getAsJsonObject().get("leafletFlight");
            JsonDeserializationContext deserializationContext = context;
            Flight flight = (Flight) deserializationContext.deserialize(jsonObject, Flight.class);
            // The anonymous TypeToken keeps the List<? extends Offer> element type, so Gson can
            // build Offer objects instead of untyped maps.
            List offers = (List) deserializationContext.deserialize(resultJson.getAsJsonObject().get("offers"), new TypeToken<List<? extends Offer>>() {
            }.getType());
            // pageCount and offerCount are read from the nested leafletFlight object, not from the
            // result entry, and they are required there.
            int pageCount = jsonObject.getAsJsonPrimitive("pageCount").getAsInt();
            int offerCount = jsonObject.getAsJsonPrimitive("offerCount").getAsInt();
            Intrinsics.checkNotNull(flight);
            collections.add(new AdvertiserFlightCollection(flight, pageCount, offerCount, offers));
        }
        resultsContainer.setResults(collections);
        return resultsContainer;
    }
}
