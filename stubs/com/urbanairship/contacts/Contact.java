// Stand-in for the Airship SDK (Contact; the SDK is not served): identifies no one.
package com.urbanairship.contacts;

public class Contact {
    public final Object privacyManager = null;
    public final OperationScheduler operationScheduler = new OperationScheduler();

    /** Schedules contact operations: the stood-in SDK runs none. */
    public static class OperationScheduler {
        public void schedule(Object operation) {
        }
    }

    public void identify(String externalId) {
    }
}
