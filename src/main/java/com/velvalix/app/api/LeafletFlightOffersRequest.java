/*
 * Fetches one page of leaflet flight offers for an advertiser near the client's stored zip code
 * and adjusts each returned offer before handing the container back. invoke needs client.location
 * and its zip code to be set. It builds a GET to leafletFlightOffersCollection with zipcode,
 * advertiserId, offerLimit and offerOffset, applies the "mobile" or "mobiledetailed" profile and
 * runs the request synchronously. The body is parsed with Gson, and each offer then passes through
 * four APIClient helpers for its front image, its advertiser's logo, its brand name and its
 * validity dates.
 */
package com.velvalix.app.api;

import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.repository.model.LocationData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import api.client.BaseApiClient;
import api.OfferResultsAlt2TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

public final class LeafletFlightOffersRequest extends Lambda implements Function0 {
    public final APIClient apiClient;
    public final String advertiserId;
    public final int offerLimit;
    public final int offerOffset;
    public final boolean detailed;

    public LeafletFlightOffersRequest(APIClient apiClient, String advertiserId, int offerLimit, int offerOffset, boolean detailed) {
        super(0);
        this.apiClient = apiClient;
        this.advertiserId = advertiserId;
        this.offerLimit = offerLimit;
        this.offerOffset = offerOffset;
        this.detailed = detailed;
    }

    @Override
    public final Object invoke() {
        try {
            APIClient client = this.apiClient;
            BaseApiClient apis = APIClient.getOffersApi(client);
            LocationData locationData = client.location;
            // A null location or zip code throws NullPointerException before any request is made,
            // so the location must be set first.
            Intrinsics.checkNotNull(locationData);
            String zipCode = locationData.getZipCode();
            Intrinsics.checkNotNull(zipCode);
            String advertiserId = this.advertiserId;
            // A null advertiser id is rejected the same way, with a NullPointerException.
            Intrinsics.checkNotNullParameter(advertiserId, "advertiserId");
            HttpUrl.Builder buildUrl = apis.buildUrl("leafletFlightOffersCollection");
            buildUrl.addQueryParameter("zipcode", zipCode);
            buildUrl.addQueryParameter("advertiserId", advertiserId);
            buildUrl.addQueryParameter("offerLimit", String.valueOf(this.offerLimit));
            buildUrl.addQueryParameter("offerOffset", String.valueOf(this.offerOffset));
            HttpUrl request = buildUrl.build();
            Request.Builder eventSink = apis.buildHeaders(null);
            eventSink.url(request);
            // The profile is applied after the URL is set: detailed picks "mobiledetailed",
            // otherwise "mobile" is used.
            BaseApiClient.applyProfile(eventSink, this.detailed ? "mobiledetailed" : "mobile");
            Request preparedRequest = eventSink.build();
            // try-with-resources closes the response after parsing and also when a check below
            // throws.
            try (Response response = ((OkHttpClient) apis.okHttpClient).newCall(preparedRequest).execute()) {
            if (!response.isSuccessful()) {
                throw BaseApiClient.unexpectedResponseException(response);
            }
            Type type = new OfferResultsAlt2TypeToken().getType();
            ResponseBody responseBody = response.body();
            // A missing body throws NullPointerException here.
            Intrinsics.checkNotNull(responseBody);
            Reader reader = responseBody.charStream();
            Object result = ((Gson) apis.gson).fromJson(reader, type);
            Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
            ResultsContainer resultsContainer = (ResultsContainer) result;
            List results = resultsContainer.getResults();
            // A null results list skips the per-offer pass, and the container is returned as
            // parsed.
            if (results != null) {
                // Offers are changed in place, so the returned container holds the updated
                // objects; the unchecked cast assumes the token produced Offer elements, and any
                // other element fails with ClassCastException.
                for (Offer offer : (List<Offer>) results) {
                    client.setOfferFrontImage(offer);
                    client.setAdvertiserLogo(offer.getAdvertiser());
                    client.clearBrandNameIfNoBrand(offer);
                    APIClient.trimValidityDates(offer);
                }
            }
            return resultsContainer;
            }
        } catch (Throwable thrown) {
            // Failures reach the caller unwrapped, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the caught throwable as it is.
        throw (T) thrown;
    }
}
