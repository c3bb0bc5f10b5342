package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * A user's shopping list. The counts of items whose offers expire soon or become valid soon are
 * filled in by the app after loading, and are null until then.
 */
public class ShoppingList {
    @Expose private int id;
    @Expose private String name;
    @Expose private Date createdOn;
    @Expose private Date lastModifiedOn;
    private Integer expiringSoonCount;
    private Integer validSoonCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public Date getLastModifiedOn() {
        return lastModifiedOn;
    }

    public Integer getExpiringSoonCount() {
        return expiringSoonCount;
    }

    public void setExpiringSoonCount(Integer expiringSoonCount) {
        this.expiringSoonCount = expiringSoonCount;
    }

    public Integer getValidSoonCount() {
        return validSoonCount;
    }

    public void setValidSoonCount(Integer validSoonCount) {
        this.validSoonCount = validSoonCount;
    }
}
