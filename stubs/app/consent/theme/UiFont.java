// Stand-in for the consent SDK's UI font (Usercentrics, not served): typeface and sizes.
package app.consent.theme;

import android.graphics.Typeface;

public class UiFont {
    public Typeface typeface;
    public FontSizes sizes;
}
