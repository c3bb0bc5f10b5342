// Stand-in for Huawei Mobile Services credential SDK (com.huawei.wisesecurity.ucs.credential.outer.GrsCapability; the HMS SDK is not served).
package com.huawei.wisesecurity.ucs.credential.outer;

public interface GrsCapability {
    String synGetGrsUrl(String serviceName, String key);
}
