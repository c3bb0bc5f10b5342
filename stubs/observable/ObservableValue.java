// Stands for CameraX LiveDataObservable (stood in): holds the last value.
package observable;

public class ObservableValue<T> {
    private volatile Object value;
    public void update(Object value) { this.value = value; }
    public Object get() { return value; }
}
