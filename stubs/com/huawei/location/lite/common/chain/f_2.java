// Stand-in for the Huawei location kit (the task-chain failure, R8 short name com.huawei.location.lite.common.chain.f_2; HMS is not served).
package com.huawei.location.lite.common.chain;

public class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
