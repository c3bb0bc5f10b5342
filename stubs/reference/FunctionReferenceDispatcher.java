// Stands for a Kotlin function reference (R8-merged; kotlin.jvm.internal.FunctionReferenceImpl): calls the named one-argument method on the receiver.
package reference;

import java.lang.reflect.Method;

/**
 * Invokes, by reflection, the first public one-parameter method of owner with this name, ignoring
 * signature, flags and kind, unlike Kotlin's compiled references, which call their target
 * directly.
 */
public class FunctionReferenceDispatcher {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    public FunctionReferenceDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    public Object invoke(Object argument) {
        for (Method method : owner.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                try {
                    return method.invoke(receiver, argument);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new IllegalStateException(name);
    }
}
