package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/** One offer of a retailer feed; salePrice is 0 when the offer has no reduced price. */
public class RetailerFeedOffer {
    @Expose private int id;
    @Expose private String title;
    @Expose private String category;
    @Expose private String link;
    @Expose private double price;
    @Expose private double salePrice;
    @Expose private String imageId;
    @Expose private String energyImageId;
    private RetailerFeedOfferImageUrl energyImageURL;
    @Expose private List<ExternalTracking> externalTrackings;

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
}
