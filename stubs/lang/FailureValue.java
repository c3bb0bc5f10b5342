// Stands for Kotlin's Result.Failure holder (kotlin.Result's failure value): holds the error.
package lang;

public final class FailureValue {
    public final Object exception;

    public FailureValue(Object exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
