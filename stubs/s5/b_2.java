// Stands for com.google.common.util.concurrent.ListenableFuture (R8 short name s5.b_2), as CameraX uses it.
package s5;

import com.google.common.util.concurrent.ListenableFuture;

public interface b_2<V> extends ListenableFuture<V> {
}
