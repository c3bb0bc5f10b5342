// Stands for Play services vision's dynamite constants: the default module version code.
package barcode;

public final class DetectorConstants {
    public static final int DEFAULT_CODE = 0;

    private DetectorConstants() {
    }
}
