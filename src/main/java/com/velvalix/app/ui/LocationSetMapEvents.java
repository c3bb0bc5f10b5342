package com.velvalix.app.ui;

/**
 * EventBus events of the location map screen: posted once a location was set there.
 */
public class LocationSetMapEvents {

    public static class LocationSuccessfullySet {
    }
}
