package com.velvalix.app.api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.StoreChain;

/**
 * The subclass records StoreChain as its superclass type argument, readable at runtime.
 */
public final class StoreChainTypeToken extends TypeToken<StoreChain> {
}
