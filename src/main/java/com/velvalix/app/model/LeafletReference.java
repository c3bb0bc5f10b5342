/*
 * Serializable Gson model that points at one page of a leaflet by leaflet ID and page index; both
 * are nullable boxed integers that stay null when the JSON omits them.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LeafletReference implements Serializable {

    @Expose
    private Integer leafletId;
    @Expose
    private Integer pageIndex;

    public Integer getLeafletId() {
        return leafletId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setLeafletId(Integer leafletId) {
        this.leafletId = leafletId;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

}
