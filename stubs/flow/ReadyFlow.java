// Stands for kotlinx.coroutines' StateFlow<Boolean> that tells whether a pager is ready (the release build's name ReadyFlow): the current value.
package flow;

public interface ReadyFlow extends ObservableValue {
}
