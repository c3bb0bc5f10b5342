/*
 * Renders a throwable's full printed stack trace, causes included, as a single string.
 */
package app.support;

import java.io.PrintWriter;
import java.io.StringWriter;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableFormatter {
    public static final String stackTraceToString(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        StringWriter stringWriter = new StringWriter();
        // The writer collects exactly the text that printStackTrace would otherwise send to
        // standard error.
        exception.printStackTrace(new PrintWriter(stringWriter));
        String string = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
