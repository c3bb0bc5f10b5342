// Stands for kotlinx.coroutines.CoroutineScopeKt (R8 short name l4.z5_2): a makes a scope.
package l4;

public final class z5_2 {
    private z5_2() {}
    public static kotlinx.coroutines.CoroutineScope a(kotlin.coroutines.CoroutineContext context) { return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context); }
}
