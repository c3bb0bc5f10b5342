// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.tasks;

public final class ShoppingListItemTypeToken {
    public final String name;

    public ShoppingListItemTypeToken(String name) {
        this.name = name;
    }
}
