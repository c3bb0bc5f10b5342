// Stands for Glide's pooled SHA-256 digest holder (stood in).
package digests;

public class DigestHolder {
    public final java.security.MessageDigest messageDigest;
    public DigestHolder(java.security.MessageDigest messageDigest) { this.messageDigest = messageDigest; }
}
