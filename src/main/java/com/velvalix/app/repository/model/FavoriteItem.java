package com.velvalix.app.repository.model;

import com.velvalix.app.model.Advertiser;

/**
 * A saved favorite: the advertiser's id, and the advertiser itself once it has been looked up
 * (null until then, or when the lookup failed).
 */
public class FavoriteItem {
    private final String id;
    private Advertiser advertiser;

    public FavoriteItem(String id, Advertiser advertiser) {
        this.id = id;
        this.advertiser = advertiser;
    }

    public String getId() {
        return id;
    }

    /** The favorite's advertiser id, as compared against advertiser ids in lists. */
    public String getItemId() {
        return id;
    }

    public String getAdvertiserId() {
        return id;
    }

    public Advertiser getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(Advertiser advertiser) {
        this.advertiser = advertiser;
    }
}
