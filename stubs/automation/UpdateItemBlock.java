// Stands for a coroutine body of Airship's automation store (not served).
package automation;

public class UpdateItemBlock {
    public UpdateItemBlock(Object store, String id, kotlin.jvm.functions.Function1<Object, Object> update, Object continuation) { }
}
