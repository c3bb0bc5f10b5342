/*
 * Resource service whose items are Advertiser models. It registers the single-item and
 * ResultsContainer types with ResourceService and adds no calls of its own.
 */
package com.velvalix.app.api.services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.api.services.base.ResourceService;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ResultsContainer;

import okhttp3.OkHttpClient;

public class BrandResourceService extends ResourceService<Advertiser> {

    public BrandResourceService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super(new TypeToken<Advertiser>() {
        }.getType(), new TypeToken<ResultsContainer<Advertiser>>() {
        }.getType(), baseUrl,apiKey, httpClient, gson);
    }
}
