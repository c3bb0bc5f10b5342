// Stands for a view holder's callbacks as the release build merged them (CameraX view internals): shows, enables and releases the view.
package camera;

public interface SurfaceListener {
    void setLoadingVisible(boolean visible);

    void setEnabled(boolean enabled);

    void release();
}
