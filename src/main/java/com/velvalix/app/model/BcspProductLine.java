package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.util.Date;
import java.util.List;

import app.presenter.AppUtilsKt;

/**
 * One line of a scanned receipt: the product, its quantity and price, the reward it earns, and
 * whether its barcode was scanned (products without a code earn noCodeReward).
 */
public class BcspProductLine {
    @Expose private String name;
    @Expose private String barcode;
    @Expose private Integer quantity;
    @Expose private Double price;
    @Expose private Double reward;
    @Expose private double noCodeReward;
    @Expose private boolean hasNoCode;
    @Expose private boolean codeScanned;
    @Expose private List<BcspPoint> points;
    @Expose private Date lastUpdated;

    public String getName() {
        return name;
    }

    public String getBarcode() {
        return barcode;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Double getPrice() {
        return price;
    }

    public double getNoCodeReward() {
        return noCodeReward;
    }

    public boolean getHasNoCode() {
        return hasNoCode;
    }

    public boolean isCodeScanned() {
        return codeScanned;
    }

    public List<BcspPoint> getPoints() {
        return points;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    /** "2x" for a quantity of two; empty without a quantity. */
    public String getFormattedQuantity() {
        return quantity != null ? quantity + "x" : "";
    }

    public String getFormattedPrice() {
        return price != null ? AppUtilsKt.formatEuro(price) : "";
    }

    public String getFormattedReward() {
        return reward != null ? AppUtilsKt.formatEuro(reward) : "";
    }
}
