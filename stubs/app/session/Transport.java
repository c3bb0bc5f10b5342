// Stands for a component container of a dependency-injection library's internals (the library is not identified).
package app.session;

public class Transport {
}
