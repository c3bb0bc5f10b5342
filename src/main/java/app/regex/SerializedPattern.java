/*
 * Carries a regex's source text and flags through Java serialization and rebuilds the pattern on
 * reading.
 */
package app.regex;

import java.io.Serializable;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class SerializedPattern implements Serializable {
    public final String pattern;
    public final int flags;

    public SerializedPattern(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    /**
     * Serialization calls this after reading and puts a PatternWrapper around a freshly compiled
     * Pattern in this object's place.
     */
    private final Object readResolve() {
        Pattern compiled = Pattern.compile(this.pattern, this.flags);
        Intrinsics.checkNotNullExpressionValue(compiled, "compile(...)");
        PatternWrapper patternWrapper = new PatternWrapper(compiled);
        return patternWrapper;
    }
}
