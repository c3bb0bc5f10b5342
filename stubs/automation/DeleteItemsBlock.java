// Stands for a coroutine body of Airship's automation store (not served).
package automation;

public class DeleteItemsBlock {
    public DeleteItemsBlock(Object store, java.util.List<?> items, Object continuation) { }
}
