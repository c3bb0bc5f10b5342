/*
 * Static drawable lookups that all end in one ContextCompat.getDrawable call.
 */
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Drawables read through the compat library, for every API level. */
public class DrawableResources {
    /**
     * Any change to how drawables are read belongs here, because get and load both delegate to
     * this method.
     */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Drawable get(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }

    public static Drawable load(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }
}
