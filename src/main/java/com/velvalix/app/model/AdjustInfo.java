/*
 * Gson model of the device data returned by the attribution service's inspect endpoint; only the
 * twelve @Expose string fields are bound, and a field the response lacks stays null. The class has
 * no setters or constructor arguments, so its values come only from deserialization.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

/**
 * What the attribution service knows about this device, as its inspect endpoint returns it.
 */
public final class AdjustInfo {
    @Expose private String adid;
    @Expose private String advertisingId;
    @Expose private String tracker;
    @Expose private String trackerName;
    /**
     * Time values are kept as raw strings; any parsing into dates is left to callers.
     */
    @Expose private String clickTime;
    @Expose private String installTime;
    @Expose private String lastAppVersion;
    @Expose private String lastAppVersionShort;
    @Expose private String lastSessionTime;
    @Expose private String pushToken;
    @Expose private String state;
    @Expose private String installState;

    public final String getAdid() {
        return this.adid;
    }

    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final String getTracker() {
        return this.tracker;
    }

    public final String getTrackerName() {
        return this.trackerName;
    }

    public final String getClickTime() {
        return this.clickTime;
    }

    public final String getInstallTime() {
        return this.installTime;
    }

    public final String getLastAppVersion() {
        return this.lastAppVersion;
    }

    public final String getLastAppVersionShort() {
        return this.lastAppVersionShort;
    }

    public final String getLastSessionTime() {
        return this.lastSessionTime;
    }

    public final String getPushToken() {
        return this.pushToken;
    }

    public final String getState() {
        return this.state;
    }

    public final String getInstallState() {
        return this.installState;
    }
}
