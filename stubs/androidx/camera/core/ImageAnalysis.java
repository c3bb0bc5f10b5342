// Stand-in for CameraX (ImageAnalysis; no CameraX version is served): acts as a device without a camera: the analyzer is kept, but no frame ever reaches it.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis {
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    /** Sets the receiver of analysed frames and the executor it runs on. */
    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Stops handing frames to the analyzer. */
    public void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    public interface Analyzer {
        void analyze(camera.ImageProxy image);
    }
}
