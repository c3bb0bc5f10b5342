// Stand-in for Huawei Mobile Services location kit (WifiInfo, a scanned access point; the HMS SDK is not served).
package com.huawei.location.nlp.network.request.wifi;

public class WifiInfo {
    private long time;
    private int rssi;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
