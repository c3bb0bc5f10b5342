/*
 * Binds the generic resource paging and lookup of ResourceService to Store, and adds a call for a
 * store's opening intervals on a list of days. The type tokens passed to the parent let the
 * inherited methods deserialize either a single Store or a ResultsContainer of stores.
 */
package com.velvalix.app.api.services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.api.services.base.ResourceService;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.OpenIntervalsForDate;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StoreResourceService extends ResourceService<Store> {

    public StoreResourceService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        // Anonymous TypeToken subclasses capture the full generic types, which erasure would
        // otherwise hide from Gson.
        super(new TypeToken<Store>(){}.getType(),
              new TypeToken<ResultsContainer<Store>>(){}.getType(),
              baseUrl, apiKey, httpClient, gson);
    }

    public List<OpenIntervalsForDate> getOpenIntervals(int storeId, List<Date> dateList) throws IOException {

        // Builds <base>/<storeId>/openintervals, so store 12 yields .../12/openintervals.
        HttpUrl.Builder builder =
                newUrlBuilder("/").addPathSegment(String.valueOf(storeId)).addPathSegment("openintervals");

        // Each date becomes its own repeated dates parameter, in list order, so three dates give
        // three dates=... entries. An empty list sends none, and a null list throws
        // NullPointerException here.
        for (Date date : dateList) {
            String dateStr = RegionLocaleHelper.formatDate(date, "yyyy-MM-dd");
            builder.addQueryParameter("dates", dateStr);
        }

        String url = builder.build().toString();
        Request request = defaultRequestBuilder().url(url).build();
        Response response = httpClient.newCall(request).execute();

        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        // The reply is read as a JSON array with one OpenIntervalsForDate per element.
        Type openIntervalsDateType = new TypeToken<ArrayList<OpenIntervalsForDate>>(){}.getType();
        return gson.fromJson(response.body().string(), openIntervalsDateType);
    }
}
