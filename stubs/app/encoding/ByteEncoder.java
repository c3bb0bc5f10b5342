// Stands for the Firebase installations' Base64 encoder (the release build's name app.encoding.ByteEncoder).
package app.encoding;

public interface ByteEncoder {
    String encodeBase64(byte[] data);
}
