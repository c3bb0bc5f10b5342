/*
 * Stateless static helpers grouped in families, each built around one core method: create for
 * tracking events, setFormattedText for text views, styleWindow for window backgrounds and
 * wrapSubscribeError for failed subscriptions. The other names in each family only pass their
 * arguments on, so changing the core method changes every alias with it. The string helpers start
 * a StringBuilder, and finish appends a value and a closing character.
 */
package app.holder;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.velvalix.app.repository.model.AppTrackingEvent;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Arrays;
import java.util.Locale;

/**
 * Small helpers the code shares: a tracking event with one parameter, formatted text into a view,
 * a dialog window's background colour, the exception a failed subscribe throws, and string
 * building.
 */
public final class AppTrackingEvents {
    /**
     * Private and empty, because the class holds only static methods and no instance is made.
     */
    private AppTrackingEvents() {
    }

    public static AppTrackingEvent create(int eventType, String key, String value) {
        // Returns whatever withParam gives back for a new event of eventType, with key and value
        // passed as given.
        return new AppTrackingEvent(eventType).withParam(key, value);
    }

    public static AppTrackingEvent createEvent(int eventType, String key, String value) {
        return create(eventType, key, value);
    }

    public static AppTrackingEvent eventWithParam(int eventType, String key, String value) {
        return create(eventType, key, value);
    }

    public static AppTrackingEvent trackingEvent(int eventType, String key, String value) {
        return create(eventType, key, value);
    }

    public static AppTrackingEvent of(int eventType, String key, String value) {
        return create(eventType, key, value);
    }

    /** Sets the first count args, formatted with format in locale, as the view's text. */
    public static void setFormattedText(Object[] args, int count, Locale locale, String format, TextView view) {
        // copyOf trims args to count elements, or pads them with nulls when count is larger. With
        // args of length 3 and count 2, only the first two reach the format. A negative count
        // throws NegativeArraySizeException. The copy is passed as the varargs array itself.
        view.setText(String.format(locale, format, Arrays.copyOf(args, count)));
    }

    public static void formatAndSetText(Object[] args, int count, Locale locale, String format, TextView view) {
        setFormattedText(args, count, locale, format, view);
    }

    public static void formatInto(Object[] args, int count, Locale locale, String format, TextView view) {
        setFormattedText(args, count, locale, format, view);
    }

    /** Gives the window a plain background of the colour (0: transparent). */
    public static void styleWindow(int color, Window window) {
        // A new ColorDrawable is built on each call, so no two windows share one background
        // drawable.
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void applyFlags(int color, Window window) {
        styleWindow(color, window);
    }

    public static void applyToWindow(int color, Window window) {
        styleWindow(color, window);
    }

    public static void applyWindowFlags(int color, Window window) {
        styleWindow(color, window);
    }

    public static void applyWindowStyle(int color, Window window) {
        styleWindow(color, window);
    }

    public static void applyWindowTheme(int color, Window window) {
        styleWindow(color, window);
    }

    public static void configureWindow(int color, Window window) {
        styleWindow(color, window);
    }

    public static void setWindowAnimations(int color, Window window) {
        styleWindow(color, window);
    }

    public static void setWindowFlags(int color, Window window) {
        styleWindow(color, window);
    }

    /**
     * The error of a subscribe that failed: a fatal one is thrown at once, any other goes to the
     * RxJava error handler and comes back as a NullPointerException with it as the cause.
     */
    public static NullPointerException wrapSubscribeError(Throwable error, String message, Throwable cause) {
        // Checked before reporting. A fatal error such as a VirtualMachineError leaves here as a
        // throw, so it never reaches RxJavaPlugins.onError and no NullPointerException is built.
        Exceptions.throwIfFatal(error);
        // A non-fatal error is only reported here, not thrown. The caller gets back the
        // NullPointerException and decides whether to throw it.
        RxJavaPlugins.onError(error);
        NullPointerException npe = new NullPointerException(message);
        // The exception is new and was built without a cause, so this single allowed initCause
        // call succeeds. cause may be null, and it may differ from error.
        npe.initCause(cause);
        return npe;
    }

    public static NullPointerException wrapSubscribeError(Throwable fatal, Throwable reported, String message, Throwable cause) {
        // fatal is checked first, then reported is checked again inside the three-argument form.
        // When both are the same throwable, the check simply runs twice.
        Exceptions.throwIfFatal(fatal);
        return wrapSubscribeError(reported, message, cause);
    }

    public static NullPointerException subscribeFailure(Throwable error, String message, Throwable cause) {
        return wrapSubscribeError(error, message, cause);
    }

    public static NullPointerException wrapError(Throwable error, String message, Throwable cause) {
        return wrapSubscribeError(error, message, cause);
    }

    public static NullPointerException newNullPointerException(Throwable error, String message, Throwable cause) {
        return wrapSubscribeError(error, message, cause);
    }

    public static NullPointerException nullPointerWithCause(Throwable error, String message, Throwable cause) {
        return wrapSubscribeError(error, message, cause);
    }

    public static NullPointerException toNullPointerException(Throwable fatal, Throwable reported, String message, Throwable cause) {
        return wrapSubscribeError(fatal, reported, message, cause);
    }

    public static NullPointerException wrapAsNullPointer(Throwable fatal, Throwable reported, String message, Throwable cause) {
        return wrapSubscribeError(fatal, reported, message, cause);
    }

    public static NullPointerException wrapObserverError(Throwable fatal, Throwable reported, String message, Throwable cause) {
        return wrapSubscribeError(fatal, reported, message, cause);
    }

    public static StringBuilder concat(String first, String second) {
        // new StringBuilder(first) throws NullPointerException when first is null, while append
        // writes the text "null" when second is null.
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder wrap(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder toStringBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * For example, sb holding "id=", value 5 and last ')' gives "id=5)". sb itself keeps the
     * appended text after the call.
     */
    public static String finish(StringBuilder sb, Object value, char last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }
}
