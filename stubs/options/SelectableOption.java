// Stands for Usercentrics' selectable option (not served): the value handed on when it is picked.
package options;

public class SelectableOption {
    public Object value;
}
