// Stands for ML Kit's BarcodeSource (barcode scanning is stood in): the corners, bounds, values and format of a barcode.
package barcodes;

public interface BoundsProvider {
    android.graphics.Point[] getCornerPoints();
    android.graphics.Rect getBoundingBox();
    String getRawValue();
    String getDisplayValue();
    int getValueType();
    int getFormat();
}
