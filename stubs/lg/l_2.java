// Stands for OkHttp's RealConnectionPool (R8 short name lg.l_2): a keep-alive in nanoseconds, b max idle connections, c its task
// queue, d its cleanup task, e its connections. No connections are pooled by this stand-in.
package lg;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class l_2 {
    public long a;
    public int b;
    public Object c;
    public Object d;
    public ConcurrentLinkedQueue e;
}
