/*
 * Turns a JSON array of favorite entries into FavoriteItem objects, one per element, in array
 * order. For each element it reads the favorite id, the type and the alert flag from the element,
 * and the advertiser fields from its nested data object. It then builds an Advertiser keyed by a
 * composite id and wraps both in a FavoriteItem.
 */
package com.velvalix.app.model;

import com.google.gson.JsonParseException;

import app.regex.StringUtils;
import app.holder.AppTrackingEvents;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FavoriteItemDeserializer implements JsonDeserializer<List<FavoriteItem>> {
    private static final String ADV_TYPE_BRAND = "brand";
    private static final String ADV_TYPE_RETAILER = "retailer";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public List<FavoriteItem> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<FavoriteItem> items = new ArrayList<>();
        Iterator<JsonElement> it = json.getAsJsonArray().iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            int favoriteId = next.getAsJsonObject().get("id").getAsInt();
            String type = next.getAsJsonObject().get("type").getAsString();
            // The prefix stays null unless type matches retailer or brand, and the brand check
            // runs second. The prefix is then passed to AppTrackingEvents.wrap, with the data
            // object's integer id appended, to form the composite id.
            String pathPrefix = StringUtils.equals(type, ADV_TYPE_RETAILER, true) ? "retailers/" : null;
            if (StringUtils.equals(type, "brand", true)) {
                pathPrefix = "brands/";
            }
            // alerts default to enabled when the field is missing or null
            boolean alertsEnabled = next.getAsJsonObject().has("alert") ? !(next.getAsJsonObject().get("alert") instanceof JsonNull) ? next.getAsJsonObject().get("alert").getAsBoolean() : true : true;
            JsonObject itemObject = next.getAsJsonObject();
            JsonObject data = (JsonObject) itemObject.get("data");
            String compositeId = AppTrackingEvents.wrap(pathPrefix).append(data.get("id").getAsInt()).toString();
            Advertiser advertiser = new Advertiser(compositeId == null ? "" : compositeId, null, null, null, null, false, false);
            // Only an explicit JSON null is skipped here, which leaves the Advertiser's default in
            // place; the key itself must be present.
            if (!(data.get("name") instanceof JsonNull)) {
                advertiser.setName(data.get("name").getAsString());
            }
            // shortName is written through setName after name, so when both are non-null the short
            // name is the one the Advertiser keeps.
            if (!(data.get("shortName") instanceof JsonNull)) {
                advertiser.setName(data.get("shortName").getAsString());
            }
            if (!(data.get("industryId") instanceof JsonNull)) {
                advertiser.setIndustryId(data.get("industryId").getAsInt());
            }
            Intrinsics.checkNotNull(compositeId);
            items.add(new FavoriteItem(favoriteId, compositeId, advertiser, alertsEnabled));
        }
        return items;
    }
}
