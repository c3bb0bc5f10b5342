// Stands for the Usercentrics SDK's TC string integer field (the SDK is not served).
package tcf;

public final class TcfValue {
    public final int value;

    public TcfValue(int value) {
        this.value = value;
    }
}
