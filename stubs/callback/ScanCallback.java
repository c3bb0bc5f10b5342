// Stands for the location SDK's Wi-Fi scan callback (Huawei location lite): told when a scan could not start.
package callback;

public interface ScanCallback {
    void onScanFailed();
}
