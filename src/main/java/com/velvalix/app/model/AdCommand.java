package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

/**
 * What tapping an ad does: type names the target (leaflet, flight, offer, cashback, search, link)
 * and the matching id, terms or url field says which one.
 */
public class AdCommand {
    @Expose private String type;
    @Expose private String linkType;
    @Expose private String url;
    @Expose private String terms;
    @Expose private Integer leafletId;
    @Expose private Integer leafletFlightId;
    @Expose private Integer flightId;
    @Expose private Integer pageIndex;
    @Expose private Integer offerId;
    @Expose private Integer cashbackId;

    public String getType() {
        return type;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getUrl() {
        return url;
    }

    public String getTerms() {
        return terms;
    }

    public Integer getLeafletId() {
        return leafletId;
    }

    public Integer getLeafletFlightId() {
        return leafletFlightId;
    }

    public Integer getFlightId() {
        return flightId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public Integer getCashbackId() {
        return cashbackId;
    }
}
