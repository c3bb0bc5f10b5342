// Stands for a coroutine body of Airship's automation store (not served).
package automation;

public class GetItemsBlock {
    public GetItemsBlock(Object store, Object continuation) { }
}
