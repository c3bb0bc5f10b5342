/*
 * Holds the advertiser a feedback entry is about, either as an Advertiser object or as a typed
 * custom name. The mIsCustom flag decides which of the two counts. Setting one side changes the
 * flag but leaves the other field untouched, so both may hold values at once. equals and
 * getDisplayName read only the side the flag selects.
 */
package com.velvalix.app.model.manip;

import com.velvalix.app.model.Advertiser;

public class FeedbackMissingAdvertiser {
    private Advertiser mAdvertiser;
    private String mCustomName;
    private boolean mIsCustom;

    /**
     * Two custom entries match by custom name and two non-custom ones by advertiser ID, both
     * ignoring case, so custom "Shop" equals custom "SHOP". A custom entry never equals a
     * non-custom one. A missing advertiser or a null name on the other side gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FeedbackMissingAdvertiser)) {
            return false;
        } else {
            FeedbackMissingAdvertiser other = (FeedbackMissingAdvertiser)o;
            String otherName;
            String ownName;
            if (other.isCustom() && isCustom()) {
                otherName = other.getCustomName();
                ownName = getCustomName();
            } else {
                if (other.isCustom() || isCustom() || other.getAdvertiser() == null) {
                    return false;
                }

                if (getAdvertiser() == null) {
                    return false;
                }

                otherName = other.getAdvertiser().getId();
                ownName = getAdvertiser().getId();
            }

            // equalsIgnoreCase returns false for a null argument, so a null own name also gives
            // false.
            return otherName != null && otherName.equalsIgnoreCase(ownName);
        }
    }

    public Advertiser getAdvertiser() {
        return mAdvertiser;
    }

    public String getCustomName() {
        return mCustomName;
    }

    /**
     * Returns the custom name in custom mode, otherwise the advertiser's getName(), or null when
     * no advertiser is set.
     */
    public String getDisplayName() {
        if (mIsCustom) {
            return mCustomName;
        } else {
            return mAdvertiser != null? mAdvertiser.getName(): null;
        }
    }

    public boolean isCustom() {
        return mIsCustom;
    }

    public void setAdvertiser(Advertiser advertiser) {
        mAdvertiser = advertiser;
        mIsCustom = false;
    }

    /**
     * Flips only the flag and keeps both stored values, so it can switch back to a name or
     * advertiser set earlier.
     */
    public void setCustom(boolean custom) {
        mIsCustom = custom;
    }

    public void setCustomName(String customName) {
        mCustomName = customName;
        mIsCustom = true;
    }

    /**
     * Fluent twin of setAdvertiser: it clears the custom flag and returns this for chaining.
     */
    public FeedbackMissingAdvertiser withAdvertiser(Advertiser advertiser) {
        mAdvertiser = advertiser;
        mIsCustom = false;
        return this;
    }

    public FeedbackMissingAdvertiser withCustomName(String customName) {
        mCustomName = customName;
        mIsCustom = true;
        return this;
    }

    public FeedbackMissingAdvertiser withIsCustom(boolean custom) {
        mIsCustom = custom;
        return this;
    }
}
