// Stand-in for the Usercentrics consent SDK (UsercentricsLabels; the SDK is not served): C and D the two link labels; a, b, g, h, h0, i0 the filter labels.
package com.usercentrics.sdk.v2.settings.data;

public final class UsercentricsLabels {
    public String C = "";
    public String D = "";
    public String a = "";
    public String b = "";
    public String g = "";
    public String h = "";
    public String h0 = "";
    public String i0 = "";
}
