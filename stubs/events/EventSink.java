// Stands for the sinks that the release build merged into one interface: an event sink (onEvent) and CameraX's processing-node input (requests and capture results). Each implementer overrides the ones it takes; the others ignore the call.
package events;

import camera.core.CaptureResult;
import camera.processing.ProcessingRequest;

public interface EventSink {
    default void onEvent(Event event) {
    }

    default void onProcessingRequest(ProcessingRequest request) {
    }

    default void onCaptureResult(CaptureResult result) {
    }
}
