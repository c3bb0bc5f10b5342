// Stands for a part of the CameraX internals (no CameraX version is served; a device without a camera).
package app.dispatch2;

public class CameraHandle {
    public static class Info {
        /** Lens facing: 0 front, 1 back. */
        public int getLensFacing() {
            return 1;
        }
    }

    private final Info info = new Info();
    private final glue.ObservableState stateObservable = new glue.ObservableState();

    public Info getInfo() {
        return info;
    }

    public glue.ObservableState getStateObservable() {
        return stateObservable;
    }
}
