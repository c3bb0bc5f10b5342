// Stand-in for the in-app layout SDK's image load callback (urbanairship, never takes off).
package app.layout.widget;

public class ImageLoadCallback {
    public final int kind;
    public final Object target;

    public ImageLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
