// Stand-in for Huawei Mobile Services location kit (com.huawei.location.lite.common.plug.ProductId; the HMS SDK is not served): the plug-in ids; none is
// present on a device without HMS Core.
package com.huawei.location.lite.common.plug;

public final class ProductId {
    private ProductId() {
    }
}
