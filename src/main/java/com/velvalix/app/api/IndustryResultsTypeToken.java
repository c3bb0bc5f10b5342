/*
 * Gson type token that captures ResultsContainer<Industry>, so Gson keeps the generic element type
 * despite erasure.
 */
package com.velvalix.app.api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.ResultsContainer;

public final class IndustryResultsTypeToken extends TypeToken<ResultsContainer<Industry>> {
}
