/*
 * Gson type token for deserializing JSON into a single Industry.
 */
package com.velvalix.app.api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Industry;

public final class IndustryTypeToken extends TypeToken<Industry> {
}
