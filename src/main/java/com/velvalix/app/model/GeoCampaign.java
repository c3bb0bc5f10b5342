package com.velvalix.app.model;

/**
 * A geo campaign; the repository keeps the list but reads nothing from it, only its targets.
 */
public final class GeoCampaign {
}
