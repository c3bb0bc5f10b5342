// Stands for androidx.core.util.Consumer, untyped, as the release build named it (CameraX pipeline callbacks).
package functions;

public interface Consumer extends androidx.core.util.Consumer<Object> {
}
