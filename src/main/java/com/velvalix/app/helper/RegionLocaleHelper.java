/*
 * Formats euro amounts with two decimal places, and dates with a pattern and locale, returning an
 * empty string for a null date.
 */
package com.velvalix.app.helper;

import com.velvalix.app.LocalConfig;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RegionLocaleHelper {
    /**
     * Cached on first use and never rebuilt, so separators follow the default locale in effect at
     * the first euro format call.
     */
    private static DecimalFormatSymbols symbols;

    public static String formatEuro(double value) {
        // Exactly two fraction digits: 1234.5 gives 1,234.50 under English and 1.234,50 otherwise,
        // prefixed here by the euro sign and a space.
        DecimalFormat format = new DecimalFormat("###,###.##", getSymbols());
        format.setMinimumFractionDigits(2);
        return "\u20ac " + format.format(value);
    }

    public static String formatEuro(double value, boolean currencySymbol) {
        DecimalFormat format = new DecimalFormat("###,###.##", getSymbols());
        format.setMinimumFractionDigits(2);
        if (currencySymbol)
            return "\u20ac " + format.format(value);

        return format.format(value);
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null)
            return "";
        SimpleDateFormat format = new SimpleDateFormat(pattern, LocalConfig.DEFAULT_LOCALE);
        return format.format(date);
    }

    public static String formatDate(Date date, String pattern, Locale locale) {
        if (date == null)
            return "";
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        return format.format(date);
    }

    private static DecimalFormatSymbols getSymbols() {
        if (symbols != null)
            return symbols;

        symbols = DecimalFormatSymbols.getInstance();

        // English uses a dot for decimals and a comma for grouping; every other language gets the
        // reverse.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("en")) {
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator(',');
        } else {
            symbols.setDecimalSeparator(',');
            symbols.setGroupingSeparator('.');
        }
        return symbols;
    }
}
