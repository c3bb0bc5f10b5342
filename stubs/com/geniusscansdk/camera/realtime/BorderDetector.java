// Stand-in for the Genius Scan SDK (com.geniusscansdk.camera.realtime.BorderDetector; the SDK is not served).
package com.geniusscansdk.camera.realtime;

import com.geniusscansdk.core.QuadStreamAnalyzer;

public class BorderDetector {
    public interface BorderDetectorListener {
        void onBorderDetectionResult(QuadStreamAnalyzer.Result result);
        void onBorderDetectionFailure(Exception e);
    }
}
