/*
 * Reacts to live border-detection results from the receipt camera. It updates the progress
 * indicator and hint text and starts a capture. Each result first sets the indicator to
 * indeterminate. A TRIGGER status then fills it to 100 and calls capturePhoto on the activity. A
 * hint message is chosen from the status and the detected quadrangle. The hint is shown only when
 * the activity's enabled flag is set; otherwise it is hidden.
 */
package app.ui;

import android.widget.TextView;

import com.geniusscansdk.camera.realtime.BorderDetector;
import com.geniusscansdk.core.QuadStreamAnalyzer;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvalix.app.ui.CashbackReceiptGeniusActivity;

import app.binding.FilterPartViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptBorderListener implements BorderDetector.BorderDetectorListener {

    public final CashbackReceiptGeniusActivity activity;

    public ReceiptBorderListener(CashbackReceiptGeniusActivity geniusActivity) {
        activity = geniusActivity;
    }

    @Override
    public void onBorderDetectionFailure(Exception e) {
    }

    @Override
    public void onBorderDetectionResult(QuadStreamAnalyzer.Result result) {
        QuadStreamAnalyzer.Status status;
        FilterPartViewBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((CircularProgressIndicator) binding.progressView).setIndeterminate(true);
        // Capture automatically once the analyzer triggers
        if ((result != null ? result.status : null) == QuadStreamAnalyzer.Status.TRIGGER) {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((CircularProgressIndicator) binding.progressView).setIndeterminate(false);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((CircularProgressIndicator) binding.progressView).setProgressCompat(100, true);
            activity.capturePhoto();
        }
        // A null result stops after the indicator reset and leaves the hint as it was.
        if (result != null) {
            CashbackReceiptGeniusActivity geniusActivity = activity;
            status = result.status;
            // Hint text for the current detection state; 0 shows none
            int messageRes;
            // A missing quadrangle counts as not found whatever the status. For example, TRIGGER
            // with no quadrangle still shows this hint, even though capture was started above.
            if (status == QuadStreamAnalyzer.Status.NOT_FOUND || result.resultQuadrangle == null) {
                messageRes = 2132017345;
            } else if (status == QuadStreamAnalyzer.Status.SEARCHING || status == QuadStreamAnalyzer.Status.ABOUT_TO_TRIGGER) {
                messageRes = 2132017344;
            } else {
                // Any other status with a quadrangle, such as TRIGGER, yields 0 and therefore
                // hides the hint.
                messageRes = 0;
            }
            // When the activity is not enabled, even a non-zero message falls through to the hide
            // step below.
            if (messageRes != 0 && geniusActivity.enabled) {
                binding = geniusActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((TextView) binding.hintView).setVisibility(0);
                binding = geniusActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((TextView) binding.hintView).setText(messageRes);
                return;
            }
            binding = geniusActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((TextView) binding.hintView).setVisibility(8);
        }
    }
}
