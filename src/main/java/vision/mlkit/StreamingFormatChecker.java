/*
 * Keeps a sliding window of Bitmap frame arrival times and the time of the last warning as
 * per-instance state without locking. Frames of any other format return at once and leave both
 * untouched.
 */
package vision.mlkit;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import image.InputImage;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import logging.TagLogger;

public final class StreamingFormatChecker {
    public static final TagLogger LOG = new TagLogger("StreamingFormatChecker", "");
    public final LinkedList timestamps = new LinkedList();
    /**
     * -1 marks that no warning has been logged yet, so the first fast burst always warns.
     */
    public long lastWarningTime = -1;

    // Warns, at most every 5 seconds, when 5 Bitmap frames arrive within 5 seconds.
    public final void checkFrame(InputImage frame) {
        if (frame.format != -1) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        this.timestamps.add(Long.valueOf(now));
        if (this.timestamps.size() > 5) {
            this.timestamps.removeFirst();
        }
        if (this.timestamps.size() == 5) {
            Long firstTimestamp = (Long) this.timestamps.peekFirst();
            Preconditions.checkNotNull(firstTimestamp);
            // Example: frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 ms, which is under
            // 5000, so a warning is due.
            if (now - firstTimestamp.longValue() < 5000) {
                long lastWarningTime = this.lastWarningTime;
                if (lastWarningTime != -1) {
                    // Example: after a warning at 4000 ms, the next one can come no earlier than
                    // 9000 ms.
                    if (now - lastWarningTime < TimeUnit.SECONDS.toMillis(5L)) {
                        return;
                    }
                }
                this.lastWarningTime = now;
                TagLogger tagLogger = LOG;
                // Level 5 is Log.WARN. lastWarningTime was already updated, so a suppressed log
                // still starts the quiet period.
                if (Log.isLoggable(tagLogger.tag, 5)) {
                    Log.w("StreamingFormatChecker", tagLogger.format("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
                }
            }
        }
    }
}
