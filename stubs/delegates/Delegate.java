// Stands for a library's delegate type that a resolver hands out by kind (the library is not identified; nothing outside app.tasks3.ComponentHolder names it).
package delegates;

public interface Delegate {
}
