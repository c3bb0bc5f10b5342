package device;

import java.util.regex.Pattern;

public abstract class RegexPatterns {

    public static final int DEFAULT_INDEX = 0;

    // The patterns are compiled when the class is loaded; the results are not kept.
    static {
        Pattern.compile("\\d+");
        // Whole string of one or more dots, digits, ASCII letters, underscores or hyphens.
        Pattern.compile("^[.0-9a-zA-Z_-]{1,}$");
    }

}
