// Stands for Usercentrics' CustomizationFont (the consent SDK is not served; R8 field names): a is the font family, b the size.
package com.usercentrics.sdk.v2.settings.data;

public final class CustomizationFont {
    public String a;
    public Integer b;
}
