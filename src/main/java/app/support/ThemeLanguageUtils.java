package app.support;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * Sets the app's language from a list of language tags.
 */
public final class ThemeLanguageUtils {
    private ThemeLanguageUtils() {
    }

    /** "system" maps to the empty locale list, AppCompat's "the system's locales". */
    public static void setAppLanguage(String language) {
        LocaleListCompat localesCompat = LocaleListCompat.forLanguageTags("system".equals(language) ? LocaleListCompat.getEmptyLocaleList().toLanguageTags() : language);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        AppCompatDelegate.setApplicationLocales(localesCompat);
    }

    /** Whether the context's configuration is in night (dark) mode. */
    public static boolean isDarkModeEnabled(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
