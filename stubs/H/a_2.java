// Stands for CameraX's futures AsyncFunction (R8 short name H.a_2): apply turns an input into a future of the output.
package H;

public interface a_2<I, O> {
    s5.b_2<O> apply(I input) throws Exception;
}
