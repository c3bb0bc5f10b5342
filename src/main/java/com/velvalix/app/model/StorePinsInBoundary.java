package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The store pins that lie within the map boundary a request asked for.
 */
public final class StorePinsInBoundary {
    @Expose private List<StorePin> storePins;

    public StorePinsInBoundary(List<StorePin> storePins) {
        this.storePins = storePins;
    }

    public final List<StorePin> getStorePins() {
        return this.storePins;
    }
}
