// Stands for the location SDK's native library paths (Huawei location VDR, not served): where the VDR library would be; no such library is on this device.
package app.android;

public final class NativeLibPaths {
    public static String libVdrPath = "";

    private NativeLibPaths() {
    }
}
