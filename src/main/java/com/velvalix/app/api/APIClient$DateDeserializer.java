/*
 * Converts Dates to and from JSON for Gson: serialize writes one format, and deserialize accepts a
 * JSON number or ISO 8601 text and maps JSON null to null.
 */
package com.velvalix.app.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Reads the API's dates: ISO 8601 text such as "2024-12-01T08:00:00+01:00" or "2024-12-01", or a
 * number of milliseconds since 1970; writes them as ISO 8601 text in UTC, which it reads back.
 */
public final class APIClient$DateDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date> {
    @Override
    public JsonElement serialize(Date date, Type typeOfSrc, JsonSerializationContext context) {
        // true includes milliseconds, and the text ends in Z for UTC.
        return new JsonPrimitive(ISO8601Utils.format(date, true));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        // A number is taken as epoch milliseconds, so 0 reads as the epoch start;
        // getAsJsonPrimitive has already thrown for an object or array.
        if (primitive.isNumber()) {
            return new Date(primitive.getAsLong());
        }
        String text = primitive.getAsString();
        try {
            return ISO8601Utils.parse(text, new ParsePosition(0));
        } catch (ParseException e) {
            // Wrapping keeps Gson's own exception type, while the cause holds the ParseException's
            // detail.
            throw new JsonParseException("Unparseable date: " + text, e);
        }
    }
}
