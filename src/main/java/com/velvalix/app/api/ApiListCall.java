/*
 * Wraps two blocking store and shopping-list calls as a no-argument function chosen by mode: 0
 * deletes item ids from a shopping list, and any other mode fetches a store's open intervals for a
 * set of dates. The id is the list or store id. values must hold Numbers for mode 0 and Dates
 * otherwise, or invoke fails with a ClassCastException. All failures are rethrown unchanged
 * through rethrow.
 */
package com.velvalix.app.api;

import api.OpenIntervalsForDateListTypeToken;
import okhttp3.RequestBody;
import api.client.BaseApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.presenter.AppUtilsKt;
import kotlin.jvm.functions.Function0;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.Request;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ApiListCall extends Lambda implements Function0 {
    public final int mode;
    public final APIClient client;
    public final int id;
    /**
     * Element type depends on mode: Numbers converted to int item ids for mode 0, Dates for the
     * open-intervals lookup.
     */
    public final ArrayList values;

    public ApiListCall(APIClient client, int id, ArrayList values, int mode) {
        super(0);
        this.mode = mode;
        this.client = client;
        this.id = id;
        this.values = values;
    }

    @Override
    public final Object invoke() {
        try {
            int id = this.id;
            ArrayList values = this.values;
            APIClient client = this.client;
            switch (mode) {
                case 0:
                    {
                        BaseApiClient shoppingListApi = APIClient.getShoppingListApi(client);
                        JsonObject jsonObject = new JsonObject();
                        JsonArray jsonArray = new JsonArray();
                        Iterator iterator = values.iterator();
                        while (iterator.hasNext()) {
                            jsonArray.add(((Number) iterator.next()).intValue());
                        }
                        jsonObject.add("ids", jsonArray);
                        String json = ((Gson) shoppingListApi.gson).toJson(jsonObject);
                        Request.Builder requestBuilder = shoppingListApi.buildHeaders(null);
                        // The "%s" format with Locale.US yields the plain decimal id. For example,
                        // id 42 and values [3, 7] send DELETE to 42/item with body {"ids":[3,7]}.
                        HttpUrl.Builder urlBuilder = shoppingListApi.buildUrl(String.format(Locale.US, "%s",
                                Arrays.copyOf(new Object[]{Integer.valueOf(id)}, 1)));
                        urlBuilder.addPathSegment("item");
                        requestBuilder.url(urlBuilder.build());
                        Intrinsics.checkNotNull(json);
                        requestBuilder.method("DELETE", RequestBody.create(json, MediaType.parse("application/json")));
                        Request request = requestBuilder.build();
                        Response response = ((OkHttpClient) shoppingListApi.okHttpClient).newCall(request).execute();
                        if (!response.isSuccessful()) {
                            throw BaseApiClient.unexpectedResponseException(response);
                        }
                        if (response.body() == null) {
                            throw BaseApiClient.invalidBodyException(response);
                        }
                        // The body is required to exist but never read, so the response is closed
                        // and the already-checked success flag, always true here, is returned.
                        response.close();
                        return response.isSuccessful();
                    }
                default:
                    {
                        // Open-intervals call: a GET on {id}/openintervals with one dates
                        // parameter per Date, parsed into a list.
                        BaseApiClient storesSecondaryApi = APIClient.getStoresSecondaryApi(client);
                        HttpUrl.Builder urlBuilder = storesSecondaryApi.buildUrl("/");
                        urlBuilder.addPathSegment(String.valueOf(id));
                        urlBuilder.addPathSegment("openintervals");
                        for (Date date : (ArrayList<Date>) values) {
                            // Each date adds its own repeated dates parameter in yyyy-MM-dd form,
                            // so two dates give ?dates=…&dates=…, and an empty list sends none.
                            urlBuilder.addQueryParameter("dates", AppUtilsKt.formatDate("yyyy-MM-dd", date));
                        }
                        HttpUrl url = urlBuilder.build();
                        Request.Builder requestBuilder = storesSecondaryApi.buildHeaders(null);
                        requestBuilder.url(url);
                        Request request = requestBuilder.build();
                        Response response = ((OkHttpClient) storesSecondaryApi.okHttpClient).newCall(request).execute();
                        if (!response.isSuccessful()) {
                            throw BaseApiClient.unexpectedResponseException(response);
                        }
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            throw BaseApiClient.invalidBodyException(response);
                        }
                        Type type = new OpenIntervalsForDateListTypeToken().getType();
                        Reader reader = responseBody.charStream();
                        try {
                            Object fromJson = ((Gson) storesSecondaryApi.gson).fromJson(reader, type);
                            return (List) fromJson;
                        } finally {
                            reader.close();
                            responseBody.close();
                        }
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast has no run-time effect and the original Throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
