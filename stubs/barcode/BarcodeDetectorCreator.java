// Stands for Play services vision's INativeBarcodeDetectorCreator (the remote module's factory).
package barcode;

import android.os.IInterface;

public interface BarcodeDetectorCreator extends IInterface {
}
