package app.support;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * Sets the app's language from a list of language tags.
 */
public final class ThemeLanguageUtils {
    private ThemeLanguageUtils() {
    }

    public static void setDefaultLanguage(String languageTags) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTags));
    }
}
