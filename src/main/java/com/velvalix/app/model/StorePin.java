package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * A store shown as a pin on the stores map: where it is, its industry and chain, whether it is
 * open and for how long, and the chain's logo. Fields map to JSON keys by name; the logo URL is set
 * after parsing, from the chain id.
 */
public final class StorePin {
    @Expose private int storeId;
    @Expose private double latitude;
    @Expose private double longitude;
    @Expose private Integer industryId;
    @Expose private Integer storeChainId;
    @Expose private Date oncallDutyUntilDate;
    @Expose private Boolean open;
    @Expose private Integer minutesTillOpens;
    @Expose private Integer minutesTillCloses;
    private StoreLogoImageURL storeLogoImageURL;

    public int getStoreId() {
        return storeId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Integer getIndustryId() {
        return industryId;
    }

    public Integer getStoreChainId() {
        return storeChainId;
    }

    public Date getOncallDutyUntilDate() {
        return oncallDutyUntilDate;
    }

    public Boolean isOpen() {
        return open;
    }

    public Integer getMinutesTillOpens() {
        return minutesTillOpens;
    }

    public Integer getMinutesTillCloses() {
        return minutesTillCloses;
    }

    public StoreLogoImageURL getStoreLogoImageURL() {
        return storeLogoImageURL;
    }

    public void setStoreLogoImageURL(StoreLogoImageURL storeLogoImageURL) {
        this.storeLogoImageURL = storeLogoImageURL;
    }
}
