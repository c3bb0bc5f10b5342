/*
 * Declares the getters and setters a leaflet model offers: id, advertiser, industry, front-page
 * image, image id, validity dates, promotion level, highlight text, leaflet count, spread flag,
 * stacking behaviour and impression tracking. It extends Parcelable, so every implementation must
 * also support Android parcels.
 */
package com.velvalix.app.model;

import android.os.Parcelable;

import java.util.Date;

public interface LeafletRepresentation extends Parcelable {
    /**
     * The three stacking strings are repeated with the same values in Companion, and COMPANION
     * refers to its single instance, so callers can reach the values either way.
     */
    String STACKED = "stacked";
    String UNSTACKED = "unstacked";
    String UNSTACKED_HIGHLIGHTED = "unstackedHighlighted";
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();

        public static final String STACKED = "stacked";
        public static final String UNSTACKED = "unstacked";
        public static final String UNSTACKED_HIGHLIGHTED = "unstackedHighlighted";

        private Companion() {
        }
    }

    Advertiser getAdvertiser();
    String getFormattedValidity(String text, String fromText, String toText);
    LeafletPageImageURL getFrontPageImageURL();
    String getHighlightText();
    int getId();
    Industry getIndustry();
    /**
     * The boxed Integer and Boolean types allow null here, while the int and boolean members
     * always carry a value.
     */
    Integer getLeafletCount();
    String getLeafletFlightStackingBehavior();
    String getLeafletImageId();
    int getPromotionLevel();
    Boolean getSpreadLeaflet();
    boolean getTrackFlightImpression();
    Date getValidFrom();
    Date getValidTo();
    void setAdvertiser(Advertiser advertiser);
    void setFrontPageImageURL(LeafletPageImageURL leafletPageImageURL);
    void setHighlightText(String highlightText);
    void setId(int id);
    void setIndustry(Industry industry);
    void setLeafletCount(Integer leafletCount);
    void setLeafletFlightStackingBehavior(String leafletFlightStackingBehavior);
    void setLeafletImageId(String leafletImageId);
    void setPromotionLevel(int promotionLevel);
    void setSpreadLeaflet(Boolean spreadLeaflet);
    void setTrackFlightImpression(boolean trackFlightImpression);
    void setValidFrom(Date validFrom);
    void setValidTo(Date validTo);
}
