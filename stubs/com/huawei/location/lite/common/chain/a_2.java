// Stand-in for the Huawei location kit (a task-chain result, R8 short name com.huawei.location.lite.common.chain.a_2; HMS is not served): carries no data here.
package com.huawei.location.lite.common.chain;

public class a_2 {
}
