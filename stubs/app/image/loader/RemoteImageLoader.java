// Stand-in for the in-app layout SDK's remote image loader (urbanairship, never takes off): loads nothing.
package app.image.loader;

public final class RemoteImageLoader {
    private RemoteImageLoader() {
    }

    public static void load(String url, app.layout.widget.ImageLoadCallback callback) {
    }
}
