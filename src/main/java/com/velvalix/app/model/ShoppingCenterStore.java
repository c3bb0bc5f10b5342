/*
 * Holds one store of a shopping center and is passed between screens as a Parcelable. Its values
 * come only from the constructor, not from Gson. The logo URL is parcelled behind a 0 or 1 flag
 * and written and read directly through StoreLogoImageURL's own writeToParcel and CREATOR, with no
 * class name, so both sides must stay in step.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store of a shopping center, as listed in the shopping-center sheet: its id, retailer,
 * industry and logo. Passed to the sheet as the parcelable list "target_store_list".
 */
public class ShoppingCenterStore implements Parcelable {
    private int storeId;
    private String retailerName;
    private String industryName;
    /**
     * May be null; writeToParcel and the parcel constructor handle that through a presence flag.
     */
    private StoreLogoImageURL mStoreLogoImageURL;

    public ShoppingCenterStore(int storeId, String retailerName, String industryName,
            StoreLogoImageURL storeLogoImageURL) {
        this.storeId = storeId;
        this.retailerName = retailerName;
        this.industryName = industryName;
        this.mStoreLogoImageURL = storeLogoImageURL;
    }

    protected ShoppingCenterStore(Parcel in) {
        this.storeId = in.readInt();
        this.retailerName = in.readString();
        this.industryName = in.readString();
        // Reads the flag and then, if it is nonzero, lets StoreLogoImageURL.CREATOR consume
        // exactly the bytes its writeToParcel produced. The three values before it must stay in
        // the same order as in writeToParcel.
        this.mStoreLogoImageURL = in.readInt() != 0 ? StoreLogoImageURL.CREATOR.createFromParcel(in) : null;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getIndustryName() {
        return industryName;
    }

    /**
     * industryName is the only field that can be changed after construction.
     */
    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public StoreLogoImageURL getMStoreLogoImageURL() {
        return mStoreLogoImageURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(storeId);
        dest.writeString(retailerName);
        dest.writeString(industryName);
        // The logo is written inline after a 1 flag instead of through writeParcelable, matching
        // the direct CREATOR call when reading. A null logo writes only 0.
        if (mStoreLogoImageURL != null) {
            dest.writeInt(1);
            mStoreLogoImageURL.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }

    public static final Creator<ShoppingCenterStore> CREATOR = new Creator<ShoppingCenterStore>() {
        @Override
        public ShoppingCenterStore createFromParcel(Parcel in) {
            // Delegates to the protected parcel constructor.
            return new ShoppingCenterStore(in);
        }

        @Override
        public ShoppingCenterStore[] newArray(int size) {
            return new ShoppingCenterStore[size];
        }
    };
}
