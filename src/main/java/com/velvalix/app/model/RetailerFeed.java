/*
 * Models a retailer feed. Gson fills it from the exposed fields, and it moves between Android
 * components as a Parcelable. Because it implements LeafletRepresentation, code that handles
 * flights can read its id, validity, advertiser, industry and front image through the same getters
 * and setters. The parcel constructor and writeToParcel form a matched pair: every field is
 * written and read at the same position with matching calls, so a new field must be added at the
 * same place in both. Otherwise every later field is read from the wrong bytes.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;
import java.util.List;

import app.presenter.AppUtilsKt;

/**
 * A retailer's offer feed, shown among the leaflets like a flight: it has the same validity,
 * advertiser and industry, and carries its own theming (colours, badge), categories and images.
 */
public class RetailerFeed implements LeafletRepresentation {
    /**
     * Delegates to the protected parcel constructor, which restores the fields in writing order.
     */
    public static final Parcelable.Creator<RetailerFeed> CREATOR = new Parcelable.Creator<RetailerFeed>() {
        @Override
        public RetailerFeed createFromParcel(Parcel in) {
            return new RetailerFeed(in);
        }

        @Override
        public RetailerFeed[] newArray(int size) {
            return new RetailerFeed[size];
        }
    };

    @Expose private int id;
    @Expose private Date validFrom;
    @Expose private Date validTo;
    @Expose private Advertiser advertiser;
    @Expose private Industry industry;
    @Expose private boolean trackFlightImpression;
    @Expose private String leafletFlightStackingBehavior;
    @Expose private Boolean spreadLeaflet;
    @Expose private Integer leafletCount;
    @Expose private String highlightText;
    @Expose private int promotionLevel;
    @Expose private String leafletImageId;
    @Expose private ImageMetaDataContainer leafletImageMetadata;
    private LeafletPageImageURL frontPageImageURL;
    @Expose private int offerCount;
    @Expose private String externalId;
    @Expose private List<ThemingOption> themingOption;
    @Expose private String backgroundColor;
    @Expose private String textColor;
    @Expose private String badgeColor;
    @Expose private String badgeBackgroundColor;
    @Expose private String badgeTextColor;
    @Expose private String badgeText;
    @Expose private String disclaimer;
    @Expose private Boolean hideTaxShippingNotes;
    @Expose private Boolean offerDirectLinkout;
    @Expose private String offerLinkoutButtonText;
    @Expose private List<RetailerFeedCategory> categories;
    @Expose private List<RetailerFeedImage> images;
    @Expose private List<ExternalTracking> externalTrackings;

    /**
     * Leaves every field at its Java default: null objects, 0 ints and false for
     * trackFlightImpression.
     */
    public RetailerFeed() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected RetailerFeed(Parcel in) {
        id = in.readInt();
        // readSerializable gives null back when null was written, so a missing date stays missing
        // after the round trip.
        validFrom = (Date) in.readSerializable();
        validTo = (Date) in.readSerializable();
        // writeParcelable puts the class name before the object, and readParcelable uses it with
        // the given class loader. A null advertiser or industry comes back as null.
        advertiser = in.readParcelable(Advertiser.class.getClassLoader());
        industry = in.readParcelable(Industry.class.getClassLoader());
        // The primitive flag is stored as an int; any nonzero value reads as true.
        trackFlightImpression = in.readInt() != 0;
        leafletFlightStackingBehavior = in.readString();
        // readValue and writeValue keep the Boolean and Integer wrappers, including null, which
        // readInt could not tell apart from 0.
        spreadLeaflet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        leafletCount = (Integer) in.readValue(Integer.class.getClassLoader());
        highlightText = in.readString();
        promotionLevel = in.readInt();
        leafletImageId = in.readString();
        leafletImageMetadata = in.readParcelable(ImageMetaDataContainer.class.getClassLoader());
        // Restores the image URL that JSON never provides. It is written at the matching position
        // in writeToParcel.
        frontPageImageURL = in.readParcelable(LeafletPageImageURL.class.getClassLoader());
        offerCount = in.readInt();
        externalId = in.readString();
        // A list written as null comes back as null here, not as an empty list. Each element is
        // rebuilt by that type's CREATOR.
        themingOption = in.createTypedArrayList(ThemingOption.CREATOR);
        backgroundColor = in.readString();
        textColor = in.readString();
        badgeColor = in.readString();
        badgeBackgroundColor = in.readString();
        badgeTextColor = in.readString();
        badgeText = in.readString();
        disclaimer = in.readString();
        // Same wrapper handling as spreadLeaflet: null, true and false all survive.
        hideTaxShippingNotes = (Boolean) in.readValue(Boolean.class.getClassLoader());
        offerDirectLinkout = (Boolean) in.readValue(Boolean.class.getClassLoader());
        offerLinkoutButtonText = in.readString();
        categories = in.createTypedArrayList(RetailerFeedCategory.CREATOR);
        images = in.createTypedArrayList(RetailerFeedImage.CREATOR);
        // externalTrackings is the last value read, so nothing may follow it unless writeToParcel
        // writes it in the same place.
        externalTrackings = in.createTypedArrayList(ExternalTracking.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeSerializable(validFrom);
        out.writeSerializable(validTo);
        out.writeParcelable(advertiser, flags);
        out.writeParcelable(industry, flags);
        // Written as 1 for true and 0 for false; the constructor reads it back with != 0.
        out.writeInt(trackFlightImpression ? 1 : 0);
        out.writeString(leafletFlightStackingBehavior);
        out.writeValue(spreadLeaflet);
        out.writeValue(leafletCount);
        out.writeString(highlightText);
        out.writeInt(promotionLevel);
        out.writeString(leafletImageId);
        out.writeParcelable(leafletImageMetadata, flags);
        // Writes the non-exposed front image URL alongside the JSON fields so that it is not lost
        // when the feed is parcelled.
        out.writeParcelable(frontPageImageURL, flags);
        out.writeInt(offerCount);
        out.writeString(externalId);
        // writeTypedList handles a null list itself, so the reading side returns null for it.
        out.writeTypedList(themingOption);
        out.writeString(backgroundColor);
        out.writeString(textColor);
        out.writeString(badgeColor);
        out.writeString(badgeBackgroundColor);
        out.writeString(badgeTextColor);
        out.writeString(badgeText);
        out.writeString(disclaimer);
        out.writeValue(hideTaxShippingNotes);
        out.writeValue(offerDirectLinkout);
        out.writeString(offerLinkoutButtonText);
        out.writeTypedList(categories);
        out.writeTypedList(images);
        out.writeTypedList(externalTrackings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Null unless both dates are set. */
    @Override
    public String getFormattedValidity(String formatFrom, String middle, String formatTo) {
        // Each end is formatted with its own pattern through AppUtilsKt.formatDate, and the two
        // are joined by middle with nothing added, so middle must carry any spacing.
        if (validFrom == null || validTo == null) {
            return null;
        }
        return AppUtilsKt.formatDate(formatFrom, validFrom) + middle + AppUtilsKt.formatDate(formatTo, validTo);
    }

    /**
     * LeafletRepresentation accessors. Each one reads or writes its field directly, with no checks
     * or conversion.
     */
    @Override public int getId() { return id; }
    @Override public void setId(int id) { this.id = id; }
    @Override public Date getValidFrom() { return validFrom; }
    @Override public void setValidFrom(Date validFrom) { this.validFrom = validFrom; }
    @Override public Date getValidTo() { return validTo; }
    @Override public void setValidTo(Date validTo) { this.validTo = validTo; }
    @Override public Advertiser getAdvertiser() { return advertiser; }
    @Override public void setAdvertiser(Advertiser advertiser) { this.advertiser = advertiser; }
    @Override public Industry getIndustry() { return industry; }
    @Override public void setIndustry(Industry industry) { this.industry = industry; }
    @Override public boolean getTrackFlightImpression() { return trackFlightImpression; }
    @Override public void setTrackFlightImpression(boolean track) { this.trackFlightImpression = track; }
    @Override public String getLeafletFlightStackingBehavior() { return leafletFlightStackingBehavior; }
    @Override public void setLeafletFlightStackingBehavior(String behavior) { this.leafletFlightStackingBehavior = behavior; }
    @Override public Boolean getSpreadLeaflet() { return spreadLeaflet; }
    @Override public void setSpreadLeaflet(Boolean spreadLeaflet) { this.spreadLeaflet = spreadLeaflet; }
    @Override public Integer getLeafletCount() { return leafletCount; }
    @Override public void setLeafletCount(Integer leafletCount) { this.leafletCount = leafletCount; }
    @Override public String getHighlightText() { return highlightText; }
    @Override public void setHighlightText(String highlightText) { this.highlightText = highlightText; }
    @Override public int getPromotionLevel() { return promotionLevel; }
    @Override public void setPromotionLevel(int promotionLevel) { this.promotionLevel = promotionLevel; }
    @Override public String getLeafletImageId() { return leafletImageId; }
    @Override public void setLeafletImageId(String leafletImageId) { this.leafletImageId = leafletImageId; }
    @Override public LeafletPageImageURL getFrontPageImageURL() { return frontPageImageURL; }
    @Override public void setFrontPageImageURL(LeafletPageImageURL url) { this.frontPageImageURL = url; }

    /**
     * These feed-only properties have getters but no setters, so they change only through Gson or
     * the Parcel.
     */
    public ImageMetaDataContainer getLeafletImageMetadata() { return leafletImageMetadata; }
    public int getOfferCount() { return offerCount; }
    public String getExternalId() { return externalId; }
    public List<ThemingOption> getThemingOption() { return themingOption; }
    public String getBackgroundColor() { return backgroundColor; }
    public String getTextColor() { return textColor; }
    public String getBadgeColor() { return badgeColor; }
    public String getBadgeBackgroundColor() { return badgeBackgroundColor; }
    public String getBadgeTextColor() { return badgeTextColor; }
    public String getBadgeText() { return badgeText; }
    public String getDisclaimer() { return disclaimer; }
    public Boolean getHideTaxShippingNotes() { return hideTaxShippingNotes; }
    public Boolean getOfferDirectLinkout() { return offerDirectLinkout; }
    public String getOfferLinkoutButtonText() { return offerLinkoutButtonText; }
    public List<RetailerFeedCategory> getCategories() { return categories; }
    public List<RetailerFeedImage> getImages() { return images; }
    /**
     * Returns the stored list itself, so changes made by callers show up in this feed.
     */
    public List<ExternalTracking> getExternalTrackings() { return externalTrackings; }
}
