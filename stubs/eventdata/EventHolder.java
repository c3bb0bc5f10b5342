// Stands for Google measurement's event holder (not served): the current event.
package eventdata;

public class EventHolder {
    public Object current;
}
