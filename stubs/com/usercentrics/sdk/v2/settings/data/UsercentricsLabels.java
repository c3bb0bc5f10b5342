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
    // Further fields the consent screens read (R8 names of the SDK).
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public String p;
    public String q;
    public String r;
    public String s;
    public String t;
    public String u;
    public String v;
    public String w;
    public String x;
    public String y;
    public String z;
    public String k0;
    public String A;
    public String B;
}
