package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

/**
 * One geofenced target of a geo campaign (an entity such as a store) and the dwell time, in
 * seconds, that a visit must last to be tracked.
 */
public final class GeoCampaignTarget {
    @Expose private Integer campaignId;
    @Expose private String entityType;
    @Expose private Integer entityId;
    @Expose private int minimumDwellTime;
    @Expose private int maximumDwellTime;

    public final Integer getCampaignId() {
        return this.campaignId;
    }

    public final String getEntityType() {
        return this.entityType;
    }

    public final Integer getEntityId() {
        return this.entityId;
    }

    public final int getMinimumDwellTime() {
        return this.minimumDwellTime;
    }

    public final int getMaximumDwellTime() {
        return this.maximumDwellTime;
    }
}
