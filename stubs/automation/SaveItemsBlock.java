// Stands for a coroutine body of Airship's automation store (not served).
package automation;

public class SaveItemsBlock {
    public SaveItemsBlock(Object store, java.util.List<?> items, Object continuation) { }
}
