// Stands for CameraX view's PreviewStreamStateObserver: watches the camera stream state for a preview; no camera, so the state stays idle.
package streams;

public class StreamStateObserver {
    public final Object info;
    public final Object streamState;
    public final Object implementation;
    /** The future of a pending stream start: none without a camera. */
    public Object pendingFuture;
    /** The last state set. */
    public Object state;

    public void updateState(Object state) {
        this.state = state;
    }

    public StreamStateObserver(Object info, Object streamState, Object implementation) {
        this.info = info;
        this.streamState = streamState;
        this.implementation = implementation;
    }
}
