// Stand-in for the Usercentrics consent SDK (CustomizationColor; the SDK is not served): a primary, j text, k layer background, l overlay; none set.
package com.usercentrics.sdk.v2.settings.data;

public final class CustomizationColor {
    public String a;
    public String j;
    public String k;
    public String l;
}
