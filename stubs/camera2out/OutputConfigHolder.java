// Stands for OutputConfigurationCompat of the CameraX internals (no CameraX version is served; a device without a camera).
package camera2out;

public final class OutputConfigHolder {
    public static final class Impl {
        public long streamUseCase = -1L;

        public void setStreamUseCase(long streamUseCase) {
            this.streamUseCase = streamUseCase;
        }
    }

    public final Impl impl = new Impl();
}
