// Stand-in for the Airship SDK (Contact; the SDK is not served): identifies no one.
package com.urbanairship.contacts;

public class Contact {
    public void identify(String externalId) {
    }
}
