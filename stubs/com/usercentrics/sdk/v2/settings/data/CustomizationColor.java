// Stand-in for the Usercentrics consent SDK (CustomizationColor; the SDK is not served): a primary, j text, k layer background, l overlay; none set.
package com.usercentrics.sdk.v2.settings.data;

public final class CustomizationColor {
    public String a;
    public String j;
    public String k;
    public String l;
    // Further fields the consent screens read (R8 names of the SDK).
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String i;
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
}
