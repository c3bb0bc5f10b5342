// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.hashing;

import java.security.MessageDigest;

public final class HashUtils {
    private HashUtils() {
    }

    /** The hex digest of the bytes, or null when the algorithm is missing. */
    public static String hash(String algorithm, byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(bytes);
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
