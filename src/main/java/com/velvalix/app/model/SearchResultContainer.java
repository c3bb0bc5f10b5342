package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One hit of an offer search: its type and the offer it carries. Fields map to JSON keys by name.
 */
public class SearchResultContainer implements Serializable {
    @Expose private String type;
    @Expose private Offer data;

    public String getType() {
        return type;
    }

    public Offer getData() {
        return data;
    }
}
