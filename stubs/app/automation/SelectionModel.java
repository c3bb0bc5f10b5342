// Stands for the in-app layout library's selection model of a form input (outside SDK): the current selection.
package app.automation;

public class SelectionModel {
    public Object selection;
}
