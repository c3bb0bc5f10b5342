// Stand-in for the Usercentrics consent SDK (ConsentDisclosureObject; the SDK is not served)
package com.usercentrics.sdk.v2.settings.data;

public final class ConsentDisclosureObject {
}
