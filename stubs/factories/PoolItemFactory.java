// Stands for Glide's pool item factory (stood in): kind 3 makes SHA-256 digest holders.
package factories;

public class PoolItemFactory {
    public final int kind;
    public PoolItemFactory(int kind) { this.kind = kind; }
    public Object create() {
        try {
            return new digests.DigestHolder(java.security.MessageDigest.getInstance("SHA-256"));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
