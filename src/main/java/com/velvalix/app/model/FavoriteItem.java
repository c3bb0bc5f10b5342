/*
 * Holds one favorite entry: a fixed favorite id, a composite advertiser id, the linked Advertiser
 * and an alerts flag. FavoriteItemDeserializer builds these from JSON, and every field except
 * favoriteId can be changed later through the setters.
 */
package com.velvalix.app.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.velvalix.app.LocalConfig;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteItem {
    private Advertiser referencedEntity;
    private final int favoriteId;
    private boolean alertsEnabled;
    /**
     * The constructor requires this to be non-null, but setAdvertiserCompositeId accepts null, so
     * the getter has to cope with a null value.
     */
    private String advertiserCompositeId;

    public FavoriteItem(int favoriteId, String advertiserCompositeId, Advertiser referencedEntity, boolean alertsEnabled) {
        Intrinsics.checkNotNullParameter(advertiserCompositeId, "advertiserCompositeId");
        this.favoriteId = favoriteId;
        this.referencedEntity = referencedEntity;
        this.alertsEnabled = alertsEnabled;
        this.advertiserCompositeId = advertiserCompositeId;
    }

    /**
     * A null id is returned as null. Otherwise the result is whatever o0.i yields from
     * LocalConfig.DEFAULT_LOCALE and the stored id, and the field itself keeps the value that was
     * set.
     */
    public final String getAdvertiserCompositeId() {
        String compositeId = this.advertiserCompositeId;
        if (compositeId == null) {
            return null;
        }
        Locale locale = LocalConfig.DEFAULT_LOCALE;
        return o0.i(locale, "DEFAULT_LOCALE", compositeId, locale, "toLowerCase(...)");
    }

    public final boolean getAlertsEnabled() {
        return this.alertsEnabled;
    }

    public final int getFavoriteId() {
        return this.favoriteId;
    }

    public final Advertiser getReferencedEntity() {
        return this.referencedEntity;
    }

    public final void setAdvertiserCompositeId(String advertiserCompositeId) {
        this.advertiserCompositeId = advertiserCompositeId;
    }

    public final void setAlertsEnabled(boolean alertsEnabled) {
        this.alertsEnabled = alertsEnabled;
    }

    public final void setReferencedEntity(Advertiser referencedEntity) {
        this.referencedEntity = referencedEntity;
    }
}
