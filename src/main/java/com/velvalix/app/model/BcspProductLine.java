package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;
import java.util.List;

import app.presenter.AppUtilsKt;

/**
 * One line of a scanned receipt: the product, its quantity and price, the reward it earns, and
 * whether its barcode was scanned (products without a code earn noCodeReward).
 */
public class BcspProductLine implements Parcelable {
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

    public BcspProductLine() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected BcspProductLine(Parcel in) {
        name = in.readString();
        barcode = in.readString();
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        price = (Double) in.readValue(Double.class.getClassLoader());
        reward = (Double) in.readValue(Double.class.getClassLoader());
        noCodeReward = in.readDouble();
        hasNoCode = in.readInt() != 0;
        codeScanned = in.readInt() != 0;
        points = in.createTypedArrayList(BcspPoint.CREATOR);
        lastUpdated = (Date) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(barcode);
        out.writeValue(quantity);
        out.writeValue(price);
        out.writeValue(reward);
        out.writeDouble(noCodeReward);
        out.writeInt(hasNoCode ? 1 : 0);
        out.writeInt(codeScanned ? 1 : 0);
        out.writeTypedList(points);
        out.writeSerializable(lastUpdated);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BcspProductLine> CREATOR = new Parcelable.Creator<BcspProductLine>() {
        @Override
        public BcspProductLine createFromParcel(Parcel in) {
            return new BcspProductLine(in);
        }

        @Override
        public BcspProductLine[] newArray(int size) {
            return new BcspProductLine[size];
        }
    };
}
