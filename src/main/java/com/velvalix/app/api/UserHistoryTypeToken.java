package com.velvalix.app.api;

import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.UserHistoryItem;

/**
 * The subclass keeps ResultsContainer<UserHistoryItem> at runtime, which type erasure would
 * otherwise drop.
 */
public final class UserHistoryTypeToken extends com.google.gson.reflect.TypeToken<ResultsContainer<UserHistoryItem>> {
}
