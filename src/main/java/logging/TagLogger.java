package logging;

/**
 * A log tag with a prefix put before each message; callers check Log.isLoggable(tag, level)
 * before logging a formatted message.
 */
public final class TagLogger {
    public final String tag;
    public final String prefix;

    public TagLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public String format(String message) {
        String p = this.prefix;
        return p == null ? message : p.concat(message);
    }
}
