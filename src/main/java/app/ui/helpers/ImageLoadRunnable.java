/*
 * Defers one image load until it is run. When run, it builds a request for the stored URL sized to
 * the stored width and height, then hands it to the shared image loader together with the media
 * view's context and the target image view.
 */
package app.ui.helpers;

import android.content.Context;
import android.widget.ImageView;

import com.urbanairship.UAirship;
import com.urbanairship.iam.view.MediaView;

import imageloading.ImageLoader;
import imageloading.ImageRequest;
import imageloading.ImageRequestBuilder;

public final class ImageLoadRunnable implements Runnable {
    public final String imageUrl;
    public final ImageView imageView;
    public final MediaView mediaView;
    public final int width;
    public final int height;

    public ImageLoadRunnable(ImageView imageView, MediaView mediaView, ImageView targetImage, String imageUrl, int width, int height) {
        this.mediaView = mediaView;
        this.imageView = targetImage;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        // The loader is fetched when the runnable executes, not when it is built. The context
        // comes from mediaView, so mediaView must be non-null by then.
        ImageLoader imageLoader = UAirship.i().c();
        Context uiContext = mediaView.getContext();

        ImageRequestBuilder builder = new ImageRequestBuilder(imageUrl);
        builder.width = width;
        builder.height = height;

        ImageRequest request = new ImageRequest(builder);
        imageLoader.load(uiContext, imageView, request);
    }
}
