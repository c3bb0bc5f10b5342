/*
 * Models one offer of a retailer feed. Gson fills it from the exposed fields, and it moves between
 * components as a Parcelable. The parcel constructor and writeToParcel must keep the same field
 * order and matching call types, or later fields are read from the wrong bytes. Two image URL
 * objects have no @Expose and travel only through their setters and the Parcel.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

/** One offer of a retailer feed; salePrice is 0 when the offer has no reduced price. */
public class RetailerFeedOffer implements Parcelable {
    @Expose private int id;
    @Expose private String title;
    @Expose private String category;
    @Expose private String link;
    @Expose private double price;
    @Expose private double salePrice;
    @Expose private String imageId;
    @Expose private String energyImageId;
    /**
     * Not exposed, so JSON never fills it; it is kept only through setEnergyImageURL and the
     * Parcel.
     */
    private RetailerFeedOfferImageUrl energyImageURL;
    @Expose private List<ExternalTracking> externalTrackings;
    @Expose private String externalId;
    @Expose private String baseUnit;
    /**
     * Boxed so that a missing base price stays null. shippingPrice is primitive, so a missing
     * value there reads as 0.0.
     */
    @Expose private Double basePrice;
    @Expose private double shippingPrice;
    /**
     * Boxed Boolean: null means the JSON did not say, as distinct from false.
     */
    @Expose private Boolean topPrice;
    private LeafletPageImageURL frontPageImageURL;

    public String getBaseUnit() {
        return baseUnit;
    }

    public Double getBasePrice() {
        return basePrice;
    }

    public double getShippingPrice() {
        return shippingPrice;
    }

    public Boolean getTopPrice() {
        return topPrice;
    }

    public LeafletPageImageURL getFrontPageImageURL() {
        return frontPageImageURL;
    }

    public void setFrontPageImageURL(LeafletPageImageURL frontPageImageURL) {
        this.frontPageImageURL = frontPageImageURL;
    }

    public String getExternalId() {
        return externalId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getLink() {
        return link;
    }

    public double getPrice() {
        return price;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public String getImageId() {
        return imageId;
    }

    public String getEnergyImageId() {
        return energyImageId;
    }

    public RetailerFeedOfferImageUrl getEnergyImageURL() {
        return energyImageURL;
    }

    public void setEnergyImageURL(RetailerFeedOfferImageUrl energyImageURL) {
        this.energyImageURL = energyImageURL;
    }

    public List<ExternalTracking> getExternalTrackings() {
        return externalTrackings;
    }

    public RetailerFeedOffer() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected RetailerFeedOffer(Parcel in) {
        id = in.readInt();
        title = in.readString();
        category = in.readString();
        link = in.readString();
        // Both prices are read as raw doubles, in the same order writeDouble writes them.
        price = in.readDouble();
        salePrice = in.readDouble();
        imageId = in.readString();
        energyImageId = in.readString();
        // readParcelable relies on the class name that writeParcelable put first; a null URL comes
        // back as null.
        energyImageURL = in.readParcelable(RetailerFeedOfferImageUrl.class.getClassLoader());
        externalTrackings = in.createTypedArrayList(ExternalTracking.CREATOR);
        externalId = in.readString();
        baseUnit = in.readString();
        // readValue keeps the Double wrapper, so null survives, unlike readDouble.
        basePrice = (Double) in.readValue(Double.class.getClassLoader());
        shippingPrice = in.readDouble();
        topPrice = (Boolean) in.readValue(Boolean.class.getClassLoader());
        frontPageImageURL = in.readParcelable(LeafletPageImageURL.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(title);
        out.writeString(category);
        out.writeString(link);
        out.writeDouble(price);
        out.writeDouble(salePrice);
        out.writeString(imageId);
        out.writeString(energyImageId);
        out.writeParcelable(energyImageURL, flags);
        // writeTypedList copes with a null list, and createTypedArrayList returns null for it.
        out.writeTypedList(externalTrackings);
        out.writeString(externalId);
        out.writeString(baseUnit);
        out.writeValue(basePrice);
        out.writeDouble(shippingPrice);
        out.writeValue(topPrice);
        // Written last, so the parcel constructor must also read it last.
        out.writeParcelable(frontPageImageURL, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RetailerFeedOffer> CREATOR = new Parcelable.Creator<RetailerFeedOffer>() {
        @Override
        public RetailerFeedOffer createFromParcel(Parcel in) {
            // Delegates to the protected parcel constructor.
            return new RetailerFeedOffer(in);
        }

        @Override
        public RetailerFeedOffer[] newArray(int size) {
            return new RetailerFeedOffer[size];
        }
    };
}
