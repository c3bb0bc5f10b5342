// Stand-in for the in-app layout SDK's image url resolver (urbanairship, never takes off): the url, else the alternate one.
package app.image;

import android.content.Context;

public final class ImageUrlResolver {
    private ImageUrlResolver() {
    }

    public static String resolve(Context context, String url, String alternateUrl) {
        return url != null ? url : alternateUrl;
    }
}
