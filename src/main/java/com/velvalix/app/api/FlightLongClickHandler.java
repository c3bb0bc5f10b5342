/*
 * Looks up a location for a latitude and longitude. invoke builds a GET to the locations API's
 * zipcode path with both coordinates as query parameters and runs it synchronously on that API's
 * OkHttp client. It then parses the JSON body with the API's Gson into an MgLocationFromGeo. A
 * non-2xx status, a missing body or a null parse result ends in an exception that reaches the
 * caller unwrapped.
 */
package com.velvalix.app.api;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.velvalix.app.model.MgLocationFromGeo;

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
import api.MgLocationFromGeoTypeToken;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.math.BigDecimal;

public final class FlightLongClickHandler extends Lambda implements Function0 {
    public final APIClient apiClient;
    public final double latitude;
    public final double longitude;

    public FlightLongClickHandler(APIClient apiClient, double latitude, double longitude) {
        super(0);
        this.apiClient = apiClient;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The debug log list's views (root, list, delete-all button, save-logs switch), kept under this name too. */
    public Object root;
    public Object list;
    public Object button;
    public Object toggle;

    public FlightLongClickHandler(android.widget.LinearLayout root, Object list, Object button, Object toggle, int kind) {
        super(0);
        this.apiClient = null;
        this.latitude = 0.0d;
        this.longitude = 0.0d;
        this.root = root;
        this.list = list;
        this.button = button;
        this.toggle = toggle;
    }

    @Override
    public final Object invoke() {
        try {
            BaseApiClient geoApi = APIClient.getLocationsApi(this.apiClient);
            HttpUrl.Builder buildUrl = geoApi.buildUrl("zipcode");
            // Going through BigDecimal of the double's string form keeps plain notation, e.g.
            // 1.0E-5 becomes 0.000010, where String.valueOf alone would send scientific notation
            // for small or large values.
            buildUrl.addQueryParameter("latitude", new BigDecimal(String.valueOf(this.latitude)).toPlainString());
            buildUrl.addQueryParameter("longitude", new BigDecimal(String.valueOf(this.longitude)).toPlainString());
            String url = buildUrl.toString();
            Request.Builder buildHeaders = geoApi.buildHeaders(null);
            buildHeaders.url(url);
            Request preparedRequest = buildHeaders.build();
            // try-with-resources closes the response on the success path and on every throw inside
            // it.
            try (Response response = ((OkHttpClient) geoApi.okHttpClient).newCall(preparedRequest).execute()) {
            // Any non-2xx status becomes an IOException that carries the response.
            if (!response.isSuccessful()) {
                throw new IOException(o0.g("Unexpected code ", response));
            }
            Type type = new MgLocationFromGeoTypeToken().getType();
            ResponseBody responseBody = response.body();
            // A missing body fails here with a NullPointerException rather than giving an empty
            // result.
            Intrinsics.checkNotNull(responseBody);
            Reader reader = responseBody.charStream();
            // The type token gives Gson the full target type; a JSON null body parses to null,
            // which the next check rejects.
            Object result = ((Gson) geoApi.gson).fromJson(reader, type);
            Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
            return (MgLocationFromGeo) result;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as it is instead of being wrapped, so
            // callers see the original IOException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so whatever was caught is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
