// Stands for OkHttp's MediaType pattern that R8 left read in the release build's copy (TYPE_PATTERN: type/subtype).
package http;

import java.util.regex.Pattern;

public final class MediaTypePatterns {
    public static final Pattern TYPE_PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    private MediaTypePatterns() {}
}
