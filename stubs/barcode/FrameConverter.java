// Stands for ML Kit's rotation conversion: degrees (0, 90, 180, 270) to the frame metadata's rotation code (0 to 3).
package barcode;

public final class FrameConverter {
    private FrameConverter() {
    }

    public static int convertRotation(int degrees) {
        switch (degrees) {
            case 0:
                return 0;
            case 90:
                return 1;
            case 180:
                return 2;
            case 270:
                return 3;
            default:
                throw new IllegalArgumentException("Invalid rotation: " + degrees);
        }
    }
}
