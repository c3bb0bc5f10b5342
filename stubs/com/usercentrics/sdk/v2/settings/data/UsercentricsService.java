// Stand-in for the Usercentrics consent SDK (UsercentricsService; the SDK is not served)
package com.usercentrics.sdk.v2.settings.data;

public final class UsercentricsService {
    public String id;
    public String name;
}
