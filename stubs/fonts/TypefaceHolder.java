// Stands for appcompat's AppCompatTextHelper as its font callback sees it: the typeface it waits for, and its font state.
package fonts;

import android.graphics.Typeface;

public class TypefaceHolder {
    public Typeface pendingTypeface;
    public boolean fontLoading;

    public boolean isCurrentTypeface(Typeface typeface) {
        return typeface != null && typeface == pendingTypeface;
    }

    public void updateFontState(boolean loading) {
        this.fontLoading = loading;
    }
}
