/*
 * Each read of defaultLocales returns LocaleListCompat.getDefault(); nothing is cached.
 */
package localeutil

import androidx.core.os.LocaleListCompat

/**
 * The device's locales.
 */
object LocaleHelper {
    @JvmStatic
    val defaultLocales: LocaleListCompat
        get() = LocaleListCompat.getDefault()
}
