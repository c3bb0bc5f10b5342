// Stands for a coroutine body of Airship's automation store (not served).
package automation;

public class UpdateItemsBlock {
    public UpdateItemsBlock(Object store, java.util.List<?> items, kotlin.jvm.functions.Function2<Object, Object, Object> update, Object continuation) { }
}
