// Stands for a kotlinx.coroutines completion handler (R8 short name Ab.A_2): invoke is told the cause.
package Ab;

public interface A_2 {
    void invoke(Throwable cause);
}
