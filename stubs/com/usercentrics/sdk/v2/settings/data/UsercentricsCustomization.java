// Stand-in for the Usercentrics consent SDK (UsercentricsCustomization; the SDK is not served): f colours, c corner radius, d overlay opacity, g logo alt text; none set.
package com.usercentrics.sdk.v2.settings.data;

public final class UsercentricsCustomization {
    public CustomizationColor f;
    public Integer c;
    public Float d;
    public String g;
    // Further fields the consent screens read (R8 names of the SDK).
    public Integer b;
    public CustomizationFont e;
}
