// Stand-in for the barcode detector interface of the scanning SDK (not served): release frees it, detect finds barcodes in an image, loadDetector tells whether the detector is ready.
package detection;

import java.util.ArrayList;

public interface Detector {
    void release();

    ArrayList detect(image.InputImage inputImage) throws app.error.ApiException;

    boolean loadDetector();
}
