// Stands for the Usercentrics SDK's TC string decoder (the SDK is not served): no TC string can be decoded here.
package tcf;

public final class TcfCompanion {
    private TcfCompanion() {}

    public static TcfController decode(String tcString, TcfController current) {
        throw new IllegalArgumentException("TC string decoding is not available");
    }
}
