// Stand-in for the Huawei location kit (its task-chain callback, R8 short name com.huawei.location.lite.common.chain.d_2; HMS is not served): f a failed result, h a successful one.
package com.huawei.location.lite.common.chain;

public interface d_2 {
    void f(a_2 result);

    void h(a_2 result);
}
