package app.regex;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * A compiled pattern; serialized as SerializedPattern (pattern string and flags), which compiles
 * it again on reading.
 */
public final class PatternWrapper implements Serializable {
    public final Pattern pattern;

    public PatternWrapper(Pattern pattern) {
        this.pattern = pattern;
    }

    private Object writeReplace() {
        return new SerializedPattern(pattern.pattern(), pattern.flags());
    }

    @Override
    public String toString() {
        return pattern.toString();
    }
}
