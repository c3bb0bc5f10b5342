package com.velvalix.app.api;

import com.velvalix.app.model.Advertiser;

/**
 * The subclass records Advertiser as its superclass type argument, readable at runtime.
 */
public final class AdvertiserTypeToken extends x6.a_2<Advertiser> {
}
