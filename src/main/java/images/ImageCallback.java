package images;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * A Picasso target under the names its implementers use: the loaded bitmap (with the ordinal of
 * where it came from), the placeholder before loading and the failure.
 */
public interface ImageCallback extends Target {
    void onImageLoaded(Bitmap bitmap, int from);

    void onPlaceholder();

    void onLoadError(Exception e);

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        onImageLoaded(bitmap, from.ordinal());
    }

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {
        onLoadError(e);
    }

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
        onPlaceholder();
    }
}
