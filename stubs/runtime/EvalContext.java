// Stands for Google measurement's script evaluation context (Firebase measurement internals are not served).
package runtime;

public class EvalContext {
}
