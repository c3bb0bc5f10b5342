// Stand-in for Huawei's location report manager (R8 short name b_2; HMS is not served): c is the one instance; e and f would
// record and send a report, and nothing is sent.
package com.huawei.location.lite.common.report;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 c() {
        return INSTANCE;
    }

    public void e(ReportBuilder builder) {
    }

    public void f(ReportBuilder builder) {
    }
}
