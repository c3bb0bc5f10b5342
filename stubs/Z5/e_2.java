// Stands for RxJava 3's Functions.EmptyConsumer (R8 short name Z5.e_2).
package Z5;

public final class e_2 implements Ce.c_2 {
    @Override public void accept(Object value) { }
    @Override public String toString() { return "EmptyConsumer"; }
}
