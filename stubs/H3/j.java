// Two library classes share the R8 short name H3.j in the code: Play services' Google sign-in Storage
// (com.google.android.gms.auth.api.signin.internal.Storage: x(context) = getInstance, b the saved
// account, c the saved options) and AndroidSVG's SVG (com.caverock.androidsvg.SVG: k(text) =
// getFromString, p() = renderToPicture). AndroidSVG is not served, so k() fails as a parse failure
// would (callers fall back to a drawable). b and c are plain fields for the binding-like users too.
package H3;

import android.content.Context;
import android.graphics.Picture;

import com.google.android.gms.auth.api.signin.internal.Storage;

public final class j {
    /** The binding-like users: the service type that a plugin loader checks providers against. */
    public Object a;
    /** Storage: the saved default account (GoogleSignInAccount). */
    public Object b;
    /** Storage: the saved default sign-in options (GoogleSignInOptions). */
    public Object c;
    private final Picture picture;

    public j() { this(null, null, null); }

    private j(Object b, Object c, Picture picture) { this.b = b; this.c = c; this.picture = picture; }

    /** Storage.getInstance(context), read into b (account) and c (options). */
    public static synchronized j x(Context context) {
        Storage storage = Storage.getInstance(context);
        return new j(storage.getSavedDefaultGoogleSignInAccount(), storage.getSavedDefaultGoogleSignInOptions(), null);
    }

    /** SVG.getFromString(text): AndroidSVG is not served here, so every document fails to parse. */
    public static j k(String svgText) {
        throw new IllegalStateException("SVG parse error: no SVG renderer on this device");
    }

    /** SVG.renderToPicture(). */
    public Picture p() {
        return picture != null ? picture : new Picture();
    }
}
