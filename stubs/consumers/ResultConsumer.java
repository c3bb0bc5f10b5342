// Stands for androidx.core Consumer as CameraX passes surface results.
package consumers;

public interface ResultConsumer {
    void accept(Object value);
}
