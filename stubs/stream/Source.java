// Stands for okio's Source as OkHttp's exchange reads a body from it.
package stream;

import java.io.Closeable;

public interface Source extends Closeable {
}
