package common;

import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

/** Sets a view's text from a format and its arguments. */
public final class TextFormatting {
    private TextFormatting() {
    }

    /** Formats the first count of args with format in locale and shows the result in view. */
    public static void setFormattedText(Object[] args, int count, Locale locale, String format, TextView view) {
        view.setText(String.format(locale, format, Arrays.copyOf(args, count)));
    }
}
