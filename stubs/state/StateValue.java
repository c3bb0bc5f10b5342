// Stands for the in-app layout library's controller state value (outside SDK): the selection a form controller holds.
package state;

public class StateValue {
    public Object selection;
}
