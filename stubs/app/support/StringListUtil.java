// Stands for AppAuth's AsciiStringListUtil (sign-in is not served): joins values with spaces.
package app.support;

import java.util.List;

public final class StringListUtil {
    private StringListUtil() {
    }

    public static String join(List values) {
        if (values == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(value);
        }
        return builder.toString();
    }
}
