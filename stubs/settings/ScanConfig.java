// Stands for ML Kit's barcode scanner options as the scanner keeps them.
package settings;

public class ScanConfig {
    public final int formats;

    public ScanConfig(int formats) {
        this.formats = formats;
    }
}
