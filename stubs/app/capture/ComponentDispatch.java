// Stands for a component container of a dependency-injection library's internals (the library is not identified).
package app.capture;

import android.os.Handler;

public class ComponentDispatch extends BaseDispatch {
    public final Object fragments;
    public final Object components;

    public ComponentDispatch(Object fragments, Object components, Object dataFactory, Object transport, Object router, Handler handler) {
        super(dataFactory, router, transport, handler);
        this.fragments = fragments;
        this.components = components;
    }
}
