// Stands for a component container of a dependency-injection library's internals (the library is not identified).
package app.checks;

public final class ContainerCheck {
    public final boolean result;

    public ContainerCheck(Object container) {
        this.result = false;
    }
}
