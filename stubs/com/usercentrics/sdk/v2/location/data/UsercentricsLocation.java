// Stand-in for the Usercentrics consent SDK (UsercentricsLocation; the SDK is not served): a country, b region.
package com.usercentrics.sdk.v2.location.data;

public final class UsercentricsLocation {
    public String a = "";
    public String b = "";
}
