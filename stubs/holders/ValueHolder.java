// Stands for a small holder that the release build merged with the Gson constructor helpers: one int slot.
package holders;

public class ValueHolder {
    public int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
