// Stands for a coroutine body of Airship's automation store (not served).
package automation;

public class GetItemBlock {
    public GetItemBlock(Object store, String id, Object continuation) { }
}
