package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

/**
 * A bare id, as the API returns it for a newly created entity.
 */
public final class Id {
    @Expose private int id;

    public final int getId() {
        return this.id;
    }
}
