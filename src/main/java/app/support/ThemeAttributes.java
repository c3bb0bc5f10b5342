/*
 * Resolves one theme attribute to the resource id it points to, read from a fixed platform style.
 */
package app.support;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class ThemeAttributes {
    public static int resolveAttrResourceId(int attr, Context ctx) {
        TypedArray array = ctx.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        // Yields -1 when the attribute is unset; the value is read before recycle because the
        // array must not be used afterwards.
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }
}
