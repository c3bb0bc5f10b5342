// Stands for helpers that R8 outlined from library code (short name L1.l_2): RxJava's subscribe failure wrapping, a transparent window background, text formatting, string building.
package L1;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.Arrays;
import java.util.Locale;

public final class l_2 {
    private l_2() {}

    /** RxJava's subscribe: a fatal error is rethrown, the rest goes to RxJavaPlugins and comes back as the cause of an NPE. */
    public static NullPointerException j(Throwable error, String message, Throwable cause) { return k(error, error, message, cause); }

    public static NullPointerException k(Throwable fatalCheck, Throwable reported, String message, Throwable cause) {
        Exceptions.throwIfFatal(fatalCheck);
        RxJavaPlugins.onError(reported);
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }

    public static void q(int color, Window window) { window.setBackgroundDrawable(new ColorDrawable(color)); }

    public static void r(Object[] args, int count, Locale locale, String format, TextView view) { view.setText(String.format(locale, format, Arrays.copyOf(args, count))); }

    public static StringBuilder p(String start, String next) { StringBuilder sb = new StringBuilder(); sb.append(start); sb.append(next); return sb; }
}
