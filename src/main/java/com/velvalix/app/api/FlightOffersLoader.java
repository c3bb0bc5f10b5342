/*
 * Loads one page of advertisers with their flights and offers for the client's zip code and
 * returns the decoded ResultsContainer after filling in image and logo data. The caller pages over
 * advertisers through advertiserLimit and advertiserOffset, while each advertiser's offers are
 * capped at the first 16. The response is closed by try-with-resources whether decoding succeeds
 * or throws, and every throwable reaches the caller unchanged through sneakyThrow.
 */
package com.velvalix.app.api;

import com.velvalix.app.model.AdvertiserFlightCollection;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.repository.model.LocationData;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import api.client.BaseApiClient;
import api.AdvertiserFlightCollectionResultsTypeToken;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Arity zero, so Kotlin code can run the load as a () -> Any function, typically off the main
 * thread since the call blocks.
 */
public final class FlightOffersLoader extends Lambda implements Function0 {
    public final APIClient client;
    /**
     * Advertiser paging values, copied into the query as given.
     */
    public final int advertiserLimit;
    public final int advertiserOffset;
    /**
     * Chooses the mobiledetailed profile when true, and mobile otherwise.
     */
    public final boolean detailed;

    public FlightOffersLoader(int advertiserLimit, int advertiserOffset, APIClient client, boolean detailed) {
        super(0);
        this.client = client;
        this.advertiserLimit = advertiserLimit;
        this.advertiserOffset = advertiserOffset;
        this.detailed = detailed;
    }

    @Override
    public final Object invoke() {
        try {
            // The advertisers API client supplies the base URL, headers, OkHttp instance and gson
            // used below.
            BaseApiClient advertisersApi = APIClient.getAdvertisersApi(client);

            // A location with a zip code is required; if either is null these checks throw before
            // any request is sent.
            LocationData locationData = client.location;
            Intrinsics.checkNotNull(locationData);
            String zipcode = locationData.getZipCode();
            Intrinsics.checkNotNull(zipcode);
            // The offer window is fixed here; for advertiserLimit 5 and advertiserOffset 10 the
            // query holds advertiserLimit=5, advertiserOffset=10, offerLimit=16 and offerOffset=0.
            int limit = 16;
            int offset = 0;

            String name = "leafletFlightOffersCollection";

            HttpUrl.Builder tmpUrlBuilder = advertisersApi.buildUrl(name);
            tmpUrlBuilder.addQueryParameter("zipcode", zipcode);
            tmpUrlBuilder.addQueryParameter("advertiserLimit", String.valueOf(advertiserLimit));
            tmpUrlBuilder.addQueryParameter("advertiserOffset", String.valueOf(advertiserOffset));
            tmpUrlBuilder.addQueryParameter("offerLimit", String.valueOf(limit));
            tmpUrlBuilder.addQueryParameter("offerOffset", String.valueOf(offset));
            HttpUrl httpUrl = tmpUrlBuilder.build();
            Request.Builder builder = advertisersApi.buildHeaders(null);
            builder.url(httpUrl);
            // The profile is applied after the URL is set, on the same builder.
            BaseApiClient.applyProfile(builder, detailed ? "mobiledetailed" : "mobile");
            Request request = builder.build();
            // try-with-resources closes the response on the error throw as well as after decoding.
            try (Response response = ((OkHttpClient) advertisersApi.okHttpClient).newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw BaseApiClient.unexpectedResponseException(response);
            }
            // The type token carries the full generic type, so Gson decodes each result as an
            // AdvertiserFlightCollection rather than a raw map.
            Type type = new AdvertiserFlightCollectionResultsTypeToken().getType();
            ResponseBody body = response.body();
            Intrinsics.checkNotNull(body);
            Reader charStream = body.charStream();
            Gson gson = (Gson) advertisersApi.gson;
            Object fromJson = gson.fromJson(charStream, type);
            // Gson returns null for an empty body, and this check then throws.
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            ResultsContainer resultsContainer = (ResultsContainer) fromJson;
            List results2 = resultsContainer.getResults();
            // A null results list skips enrichment and the container is returned as decoded.
            if (results2 != null) {
                Iterator it = results2.iterator();
                while (it.hasNext()) {
                    AdvertiserFlightCollection next = (AdvertiserFlightCollection) it.next();
                    // Each flight gets its advertiser logo and front page image, then each of its
                    // offers gets the same four steps as the offer cases of ResultsPostProcessor.
                    client.setAdvertiserLogo(next.getFlight().getAdvertiser());
                    APIClient.setFlightFrontPageImage(client, next.getFlight());
                    List results3 = next.getOffers();
                    if (results3 != null) {
                        Iterator it2 = results3.iterator();
                        while (it2.hasNext()) {
                            Offer offer = (Offer) it2.next();
                            client.setOfferFrontImage(offer);
                            client.setAdvertiserLogo(offer.getAdvertiser());
                            client.clearBrandNameIfNoBrand(offer);
                            APIClient.trimValidityDates(offer);
                        }
                    }
                }
            }
            // The container is returned after its objects were changed in place.
            return resultsContainer;
            }
        } catch (Throwable throwable) {
            // IOException from execute and the unexpected-response exception both reach the caller
            // as thrown.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast has no runtime effect and the original throwable propagates.
        throw (T) thrown;
    }
}
