// Stands for Glide's Key (stood in): writes itself into a digest.
package keys;

public interface CacheKey {
    void updateDigest(java.security.MessageDigest messageDigest);
}
