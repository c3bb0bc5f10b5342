// Stands for the Usercentrics UI theme (R8 short name nd.l_2; the SDK is not served): b its fonts, b.a the typeface of the texts.
package nd;

import android.graphics.Typeface;

public final class l_2 {
    public final Fonts b;

    public l_2(Fonts b) {
        this.b = b;
    }

    /** The theme's fonts: a is the typeface the consent texts use. */
    public static final class Fonts {
        public final Typeface a;

        public Fonts(Typeface a) {
            this.a = a;
        }
    }
}
