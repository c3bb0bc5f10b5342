/*
 * Serializable Gson model for one reminder-list entry, linking an offer ID to a quantity and free
 * text. All three fields are nullable and stay null when the JSON omits them.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ReminderListEntry implements Serializable {

    @Expose
    private Integer offerId;
    @Expose
    private Integer quantity;
    @Expose
    private String text;

    public Integer getOfferId() {
        return offerId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getText() {
        return text;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setText(String text) {
        this.text = text;
    }

}
