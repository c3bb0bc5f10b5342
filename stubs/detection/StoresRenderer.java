// Stands for ML Kit's internal logging-event builders, merged by the release build (ML Kit is not served): a source that builds the log event of one detector request (the release build's name StoresRenderer).
package detection;

import callbacks.ThumbnailBindCallback;

public interface StoresRenderer {
    ThumbnailBindCallback createRequest();
}
