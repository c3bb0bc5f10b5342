// Stands for a component container of a dependency-injection library's internals (the library is not identified).
package app.capture;

import android.os.Handler;

public class BaseDispatch {
    public final Object dataFactory;
    public final Object router;
    public final Object transport;
    public final Handler handler;

    public BaseDispatch(Object dataFactory, Object router, Object transport, Handler handler) {
        this.dataFactory = dataFactory;
        this.router = router;
        this.transport = transport;
        this.handler = handler;
    }
}
