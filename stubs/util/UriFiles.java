// Stands for Airship's file URI helper (not served): the file of a file URI.
package util;

public final class UriFiles {
    public static java.io.File toFile(android.net.Uri uri) { return new java.io.File(uri.getPath()); }
}
