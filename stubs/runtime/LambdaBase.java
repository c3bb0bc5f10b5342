// Stands for Kotlin's kotlin.jvm.internal.Lambda (the base of compiled lambdas) under the name the release build's merged lambda classes use: arity is the number of arguments invoke takes.
package runtime;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
