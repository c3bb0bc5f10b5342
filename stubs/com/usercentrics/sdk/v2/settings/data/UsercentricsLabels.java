// Stand-in for the Usercentrics consent SDK (UsercentricsLabels; the SDK is not served): C and D the two link labels.
package com.usercentrics.sdk.v2.settings.data;

public final class UsercentricsLabels {
    public String C = "";
    public String D = "";
}
