// Stands for an internal object of the Usercentrics consent SDK that its holder builds lazily (the SDK is not served): it
// carries no state here, as no consent is ever given.
package delegates;

public final class ConsentDelegate {
}
