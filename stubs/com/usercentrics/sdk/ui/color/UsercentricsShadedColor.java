// Stand-in for the Usercentrics consent SDK (UsercentricsShadedColor; the SDK is not served): a colour and three lighter shades (80%, 16%, 2%), under the
// field names the release build gave it: a the colour, b, c and d the shades.
package com.usercentrics.sdk.ui.color;

public final class UsercentricsShadedColor {
    public final String a;
    public final String b;
    public final String c;
    public final String d;

    public UsercentricsShadedColor(String color, String color80, String color16, String color2) {
        a = color;
        b = color80;
        c = color16;
        d = color2;
    }
}
