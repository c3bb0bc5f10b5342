// Stand-in for Huawei Mobile Services GRS (com.huawei.hms.framework.network.grs.GrsApp; the HMS SDK is not served).
package com.huawei.hms.framework.network.grs;

public final class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getBrand(String separator) {
        return "";
    }
}
