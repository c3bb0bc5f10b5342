package app.imaging;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * A Picasso target told when a load starts, delivers a bitmap (origin is the ordinal of
 * Picasso.LoadedFrom: memory, disk or network) or fails.
 */
public interface BitmapLoadCallback extends Target {
    void onLoadStarted();

    void onBitmapLoaded(Bitmap bitmap, int origin);

    void onLoadFailed(Exception error);

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        onBitmapLoaded(bitmap, from.ordinal());
    }

    @Override
    default void onBitmapFailed(Exception error, Drawable errorDrawable) {
        onLoadFailed(error);
    }

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
        onLoadStarted();
    }
}
