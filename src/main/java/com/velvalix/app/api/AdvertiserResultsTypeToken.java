/*
 * Gson type token that captures ResultsContainer<Advertiser>, so Gson keeps the generic element
 * type despite erasure.
 */
package com.velvalix.app.api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ResultsContainer;

public final class AdvertiserResultsTypeToken extends TypeToken<ResultsContainer<Advertiser>> {
}
