// Stand-in for the Usercentrics consent SDK (UsercentricsSettings; the SDK is not served): a labels, d language, e and f the two policy links, t the TCF2 settings (none here), u customization.
package com.usercentrics.sdk.v2.settings.data;

public final class UsercentricsSettings {
    public UsercentricsLabels a = new UsercentricsLabels();
    public String d = "";
    public String e;
    public String f;
    public TCF2Settings t;
    public CCPASettings ccpa;
    public VariantsSettings variants;
    public UsercentricsCustomization u;
    // Further fields the consent screens read (R8 names of the SDK).
    public java.util.List<String> q = new java.util.ArrayList<>();
}
