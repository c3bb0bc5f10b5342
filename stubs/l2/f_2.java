// Stands for Glide's Option.CacheKeyUpdater (R8 short name l2.f_2; Glide is not on the class path): e adds an option's value to a cache key digest.
package l2;

import java.security.MessageDigest;

public interface f_2 {
    void e(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
