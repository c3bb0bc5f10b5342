package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** State-list (selector) drawables, inflated with AppCompat so vector items load on old APIs. */
public final class SelectorResources {
    public static Drawable getSelector(Context context, int selectorRes) {
        return AppCompatResources.getDrawable(context, selectorRes);
    }
}
