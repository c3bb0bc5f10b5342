// Stands for Airship's ImageRequestOptions (the push SDK is not served).
package imageload;

public final class ImageOptions {
    public final String url;
    public final int placeHolder;

    public ImageOptions(ImageOptionsBuilder builder) {
        this.url = builder.url;
        this.placeHolder = builder.placeHolder;
    }
}
