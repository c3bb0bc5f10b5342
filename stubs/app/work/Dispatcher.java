// Stands for a component container of a dependency-injection library's internals (the library is not identified).
package app.work;

public class Dispatcher {
    public final app.capture.BaseDispatch job;

    public Dispatcher(app.capture.BaseDispatch job) {
        this.job = job;
    }
}
