// Stands for kotlinx.coroutines' StateFlow (the release build's name ObservableValue): the current value.
package flow;

public interface ObservableValue {
    Object getValue();
}
