package com.velvalix.app.api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.StoreChain;

/**
 * The subclass records ResultsContainer<StoreChain> in its generic superclass, readable at
 * runtime.
 */
public final class StoreChainResultsTypeToken extends TypeToken<ResultsContainer<StoreChain>> {
}
