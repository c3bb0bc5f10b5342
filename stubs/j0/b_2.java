// Stands for androidx.core.content.res.ResourcesCompat.FontCallback (R8 short name j0.b_2): h hands a loaded font to onFontRetrieved.
package j0;

import android.graphics.Typeface;

public abstract class b_2 extends androidx.core.content.res.ResourcesCompat.FontCallback {
    public final void h(Typeface typeface) { onFontRetrieved(typeface); }
}
