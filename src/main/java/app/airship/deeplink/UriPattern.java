/*
 * Tests Android Uris against up to three optional regular expressions for scheme, host and path,
 * where a null pattern accepts any value for that part. Each present pattern must match its whole
 * component, and a missing component fails a present pattern. Equality and hashing go through
 * Pattern's own equals and hashCode, which Pattern inherits from Object, so two UriPatterns built
 * from separately compiled identical regexes are unequal.
 */
package app.airship.deeplink;

import android.net.Uri;

import java.util.regex.Pattern;

public final class UriPattern {
    public final Pattern schemePattern;
    public final Pattern hostPattern;
    public final Pattern pathPattern;

    public UriPattern(Pattern pattern, Pattern pattern2, Pattern pattern3) {
        this.schemePattern = pattern;
        this.hostPattern = pattern2;
        this.pathPattern = pattern3;
    }

    /**
     * Checks scheme, then host, then path, returning false at the first mismatch; matches() needs
     * the full component, so the scheme pattern "http" rejects "https".
     */
    public final boolean matches(Uri uri) {
        String path;
        Pattern pattern = this.schemePattern;
        if (pattern != null && (uri.getScheme() == null || !pattern.matcher(uri.getScheme()).matches())) {
            return false;
        }
        Pattern pattern2 = this.hostPattern;
        if (pattern2 != null && (uri.getHost() == null || !pattern2.matcher(uri.getHost()).matches())) {
            return false;
        }
        // Opaque URIs have no path, so their scheme-specific part is matched instead.
        if (uri.isOpaque()) {
            path = uri.getSchemeSpecificPart();
        } else {
            path = uri.getPath();
        }
        Pattern pattern3 = this.pathPattern;
        // A null path pattern accepts anything, even a null path, while a present one rejects a
        // null path.
        if (pattern3 == null || (path != null && pattern3.matcher(path).matches())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UriPattern.class != obj.getClass()) {
            return false;
        }
        UriPattern uriPattern = (UriPattern) obj;
        Pattern pattern = this.schemePattern;
        if (pattern != null ? pattern.equals(uriPattern.schemePattern) : uriPattern.schemePattern == null) {
            Pattern pattern2 = this.hostPattern;
            if (pattern2 != null ? pattern2.equals(uriPattern.hostPattern) : uriPattern.hostPattern == null) {
                Pattern pattern3 = this.pathPattern;
                Pattern pattern4 = uriPattern.pathPattern;
                if (pattern3 != null) {
                    return pattern3.equals(pattern4);
                }
                if (pattern4 == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Pattern pattern = this.schemePattern;
        // Combines the three hashes with multiplier 31, counting absent patterns as 0, in step
        // with equals.
        int hashCode = (pattern != null ? pattern.hashCode() : 0) * 31;
        Pattern pattern2 = this.hostPattern;
        int hashCode2 = (hashCode + (pattern2 != null ? pattern2.hashCode() : 0)) * 31;
        Pattern pattern3 = this.pathPattern;
        return hashCode2 + (pattern3 != null ? pattern3.hashCode() : 0);
    }
}
