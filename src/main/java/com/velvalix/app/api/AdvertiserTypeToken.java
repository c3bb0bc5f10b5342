/*
 * Gson type token for deserializing JSON into a single Advertiser.
 */
package com.velvalix.app.api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Advertiser;

public final class AdvertiserTypeToken extends TypeToken<Advertiser> {
}
