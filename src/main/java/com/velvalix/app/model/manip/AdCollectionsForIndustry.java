package com.velvalix.app.model.manip;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Industry;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One industry with its ad collections: a row of the campaigns-by-industry lists. */
public class AdCollectionsForIndustry {
    private Industry industry;
    private List<AdCollection> adCollections;

    public AdCollectionsForIndustry(Industry industry, List<AdCollection> adCollections) {
        this.industry = industry;
        this.adCollections = adCollections;
    }

    // Each set bit in i replaces the matching argument with its default value, null
    public AdCollectionsForIndustry(Industry industry, List<AdCollection> adCollections, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : industry, (i & 2) != 0 ? null : adCollections);
    }

    public Industry getIndustry() {
        return industry;
    }

    public void setIndustry(Industry industry) {
        this.industry = industry;
    }

    public List<AdCollection> getAdCollections() {
        return adCollections;
    }

    public void setAdCollections(List<AdCollection> adCollections) {
        this.adCollections = adCollections;
    }
}
