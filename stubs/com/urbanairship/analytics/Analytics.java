// Stand-in for the Airship SDK (Analytics; the SDK is not served): disabled; no identifiers, no events sent.
package com.urbanairship.analytics;

import associations.IdentifierSet;

import java.util.HashMap;

public class Analytics {
    public final Object lock = new Object();
    public final airshipconfig.KeyValueStore dataStore = new airshipconfig.KeyValueStore();

    public boolean isEnabled() {
        return false;
    }

    public IdentifierSet getIdentifiers() {
        return new IdentifierSet(new HashMap<>());
    }

    /** Nothing is sent. */
    public void addEvent(Object event) {
    }
}
