package app.support;

import android.content.Context;

public abstract class ThemeLanguageUtils {
    public static final void setAppLanguage(String str) {
        zf.l_2.g(str, "language");
        q0.l_2 localesCompat = q0.l_2.a("system".equals(str) ? q0.l_2.b.d() : str);
        zf.l_2.f(localesCompat, "forLanguageTags(...)");
        i.n_2.m(q0.l_2.b);
        i.n_2.m(localesCompat);
    }

    public static final boolean isDarkModeEnabled(Context context) {
        // Mode 1 forces light and mode 2 forces dark; any other mode follows the system
        // configuration.
        int nightMode = i.n_2.b;
        if (nightMode == 1) {
            return false;
        }
        if (nightMode == 2) {
            return true;
        }
        // 48 is the night-mode mask, and 16 and 32 are its "no" and "yes" values, so an undefined
        // night mode reads as light.
        int uiMode = context.getResources().getConfiguration().uiMode & 48;
        if (uiMode == 16 || uiMode != 32) {
            return false;
        }
        return true;
    }
}
