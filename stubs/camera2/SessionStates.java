// Stands for CaptureSession's state enum helpers in the CameraX internals (no CameraX version is served; a device without a camera).
package camera2;

public final class SessionStates {
    private static final String[] NAMES = {"UNINITIALIZED", "INITIALIZED", "GET_SURFACE", "OPENING", "OPENED", "CLOSED", "RELEASING", "RELEASED"};

    private SessionStates() {
    }

    public static int indexOf(int state) {
        return state;
    }

    public static String nameOf(int state) {
        return state >= 0 && state < NAMES.length ? NAMES[state] : String.valueOf(state);
    }
}
