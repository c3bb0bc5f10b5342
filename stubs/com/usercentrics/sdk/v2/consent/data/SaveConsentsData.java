// Stand-in for the Usercentrics consent SDK (SaveConsentsData; the SDK is not served)
package com.usercentrics.sdk.v2.consent.data;

public final class SaveConsentsData {
}
