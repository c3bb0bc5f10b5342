// Stands for CameraX's futures Futures (R8 short name H.f_2): c immediateFuture.
package H;

public final class f_2 {
    private f_2() {
    }

    public static <V> s5.b_2<V> c(V value) {
        return new h_2<>(0, value);
    }
}
