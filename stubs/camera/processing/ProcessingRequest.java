// Stands for CameraX's ProcessingRequest (image capture processing, no camera: never made): its capture config.
package camera.processing;

public class ProcessingRequest {
    public final Config config;

    public ProcessingRequest(Config config) {
        this.config = config;
    }

    /** The capture config as the processing node reads it: whether the in-memory path is on. */
    public static class Config {
        public final boolean enabled;

        public Config(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
