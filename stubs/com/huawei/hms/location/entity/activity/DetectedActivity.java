// Stand-in for Huawei Mobile Services location (com.huawei.hms.location.entity.activity.DetectedActivity; the HMS SDK is not served).
package com.huawei.hms.location.entity.activity;

public class DetectedActivity {
    private final int type;
    private final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public int getType() {
        return type;
    }

    public int getConfidence() {
        return confidence;
    }
}
