// Stand-in for the Usercentrics consent SDK (TranslationAriaLabels; the SDK is not served)
package com.usercentrics.sdk.v2.translation.data;

public final class TranslationAriaLabels {
    public String d;
    public String e;
    public String g;
    public String i;
    public String l;
    public String p;
    public String q;
    public String w;
}
