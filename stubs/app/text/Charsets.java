// Stands for Kotlin's Charsets (kotlin.text.Charsets).
package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Only UTF_8 here; Kotlin's Charsets also has US_ASCII and UTF_16.
 */
public final class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
