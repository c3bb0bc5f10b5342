// Stands for the value listener of an Airship preference-center toggle (the SDK is not served): takes the new value.
package actions;

public interface ClickListener {
    void setValue(Object value);
}
