// Stands for Airship's ImageRequestOptions.Builder (the push SDK is not served): the URL to load.
package imageload;

public final class ImageOptionsBuilder {
    public final String url;
    public int placeHolder;

    public ImageOptionsBuilder(String url) {
        this.url = url;
    }
}
