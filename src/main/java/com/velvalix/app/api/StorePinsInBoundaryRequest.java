/*
 * Fetches the store pins inside a latitude and longitude box when invoked as a no-argument Kotlin
 * function, and attaches a logo URL to each pin that has a store chain. The constructor only
 * stores the box, the two id filters and the open-only flag. invoke builds the query on the stores
 * client from APIClient, runs the call synchronously on the calling thread and parses the JSON
 * with that client's Gson. It then edits the pins and returns the StorePinsInBoundary. Exceptions
 * of any kind escape unchanged through sneakyThrow.
 */
package com.velvalix.app.api;

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.HttpUrl;
import api.StorePinsInBoundaryTypeToken;
import api.client.BaseApiClient;

import com.google.gson.Gson;
import com.velvalix.app.model.StoreLogoImageURL;
import com.velvalix.app.model.StorePin;
import com.velvalix.app.model.StorePinsInBoundary;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

public final class StorePinsInBoundaryRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final double fromLatitude;
    public final double toLatitude;
    public final double fromLongitude;
    public final double toLongitude;
    /**
     * Both lists hold numbers that are read as int values. They must be non-null, and an empty
     * list means that filter is not sent.
     */
    public final java.util.ArrayList industryIds;
    public final java.util.ArrayList storeChainIds;
    public final boolean openOnly;
    public final APIClient apiClient;

    /**
     * Coordinates arrive as fromLatitude, fromLongitude, toLatitude, toLongitude, which is not the
     * order of the field declarations; callers must match this parameter order.
     */
    public StorePinsInBoundaryRequest(APIClient apiClient, double fromLatitude, double fromLongitude, double toLatitude, double toLongitude, java.util.ArrayList industryIds, java.util.ArrayList storeChainIds, boolean openOnly) {
        super(0);
        this.apiClient = apiClient;
        this.fromLatitude = fromLatitude;
        this.fromLongitude = fromLongitude;
        this.toLatitude = toLatitude;
        this.toLongitude = toLongitude;
        this.industryIds = industryIds;
        this.storeChainIds = storeChainIds;
        this.openOnly = openOnly;
    }

    @Override
    public Object invoke() {
        try {
            APIClient client = apiClient;

            BaseApiClient baseClient = APIClient.getStoresApi(client);
            java.util.ArrayList industries = this.industryIds;
            // checkNotNullParameter fails at once, naming the list, when either list is null,
            // before any URL is built.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(industries, "industries");
            java.util.ArrayList storeChains = this.storeChainIds;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeChains, "storeChains");

            HttpUrl.Builder urlBuilder = baseClient.buildUrl("/");
            // addPathSegments splits on the slash, so boundary and within are appended as two
            // separate path segments.
            urlBuilder.addPathSegments("boundary/within");
            // String.valueOf keeps the full double text, so 40.7128 is sent as 40.7128 and a whole
            // number such as 40 as 40.0.
            urlBuilder.addQueryParameter("fromLatitude", String.valueOf(fromLatitude));
            urlBuilder.addQueryParameter("toLatitude", String.valueOf(toLatitude));
            urlBuilder.addQueryParameter("fromLongitude", String.valueOf(fromLongitude));
            urlBuilder.addQueryParameter("toLongitude", String.valueOf(toLongitude));

            // The flag is sent only when it is true; false sends no isOpen parameter at all,
            // rather than isOpen=false.
            if (openOnly) {
                urlBuilder.addQueryParameter("isOpen", "true");
            }

            // Ids are joined with commas in list order, so [3, 7, 12] becomes 3,7,12. Duplicates
            // are kept, and an element that is not a Number throws ClassCastException.
            if (!industries.isEmpty()) {
                Iterator iterator = industries.iterator();
                String result = null;
                while (iterator.hasNext()) {
                    int id = ((Number) iterator.next()).intValue();
                    if (result == null) {
                        result = String.valueOf(id);
                    } else {
                        result += "," + String.valueOf(id);
                    }
                }
                urlBuilder.addQueryParameter("industries", result);
            }

            // Store chain ids are joined the same way as the industries and sent in the
            // storeChains parameter.
            if (!storeChains.isEmpty()) {
                Iterator iterator = storeChains.iterator();
                String result = null;
                while (iterator.hasNext()) {
                    int id = ((Number) iterator.next()).intValue();
                    if (result == null) {
                        result = String.valueOf(id);
                    } else {
                        result += "," + String.valueOf(id);
                    }
                }
                urlBuilder.addQueryParameter("storeChains", result);
            }

            HttpUrl requestUrl = urlBuilder.build();
            // The headers take a null argument here, and the URL is set on the returned builder
            // afterwards.
            Request.Builder requestBuilder = baseClient.buildHeaders(null);
            requestBuilder.url(requestUrl);
            Request request = requestBuilder.build();

            // The response is closed on every exit path, and execute blocks the calling thread
            // until the server answers.
            try (Response response = ((OkHttpClient) baseClient.okHttpClient).newCall(request).execute()) {
            // A status outside 200 to 299, or a missing body, throws through a BaseApiClient
            // helper instead of returning.
            if (!response.isSuccessful()) {
                throw BaseApiClient.unexpectedResponseException(response);
            }

            ResponseBody body = response.body();
            if (body == null) {
                throw BaseApiClient.invalidBodyException(response);
            }

            Type type = new StorePinsInBoundaryTypeToken().getType();
            Reader source = body.charStream();
            Object obj = ((Gson) baseClient.gson).fromJson(source, type);
            // A JSON body that is literally null makes fromJson return null, and this check
            // rejects that with a NullPointerException.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "fromJson(...)");

            StorePinsInBoundary storePinsInBoundary = (StorePinsInBoundary) obj;
            List<StorePin> storePins = storePinsInBoundary.getStorePins();
            // A null pin list is returned untouched.
            if (storePins != null) {
                Iterator iterator = storePins.iterator();
                while (iterator.hasNext()) {
                    StorePin storePin = (StorePin) iterator.next();
                    Integer storeChainId = storePin.getStoreChainId();
                    // A pin without a store chain id keeps whatever logo value it already had.
                    if (storeChainId == null) {
                        continue;
                    }

                    // The URL keeps {{profile}} and {{extension}} as literal placeholders; for
                    // chain 5 it reads the assets base followed by
                    // /storechains/5/images/logos/0/{{profile}}{{extension}}.
                    StoreLogoImageURL storeLogoImageURL = new StoreLogoImageURL(client.getAssetsBaseUrl() + "/storechains/" + storeChainId + "/images/logos/0/{{profile}}{{extension}}");
                    storePin.setStoreLogoImageURL(storeLogoImageURL);
                }
            }

            return storePinsInBoundary;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the HTTP call without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable with its real type, so this method never
        // returns normally.
        throw (T) thrown;
    }
}
