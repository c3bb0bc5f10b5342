// Stands for the in-app layout library's checkbox controller scope (outside SDK): the current selection.
package app.automation;

public class StoreTransactionScope {
    public Object selection;
}
