// Stands for Glide's ResourceEncoder (stood in): writes a resource to a file.
package encoding;

public interface ResourceEncoder<T> {
    boolean encode(T data, java.io.File file, Options options);
    int getEncodeStrategy(Options options);
}
