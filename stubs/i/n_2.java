// Stands for androidx.appcompat.app.AppCompatDelegate (R8 short name i.n_2): q sets the night mode, c gives the app locales.
package i;

import androidx.appcompat.app.AppCompatDelegate;

public final class n_2 {
    private n_2() {}
    public static void q(int mode) { AppCompatDelegate.setDefaultNightMode(mode); }
    public static androidx.core.os.LocaleListCompat c() { return AppCompatDelegate.getApplicationLocales(); }
}
