package com.velvalix.app.api;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ResultsContainer;

/**
 * The subclass records ResultsContainer<Advertiser> in its generic superclass, readable at
 * runtime.
 */
public final class AdvertiserResultsTypeToken extends x6.a_2<ResultsContainer<Advertiser>> {
}
