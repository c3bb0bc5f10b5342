// Stands for the consent SDK's local decisions store (the SDK is not served): nothing stored.
package decisions;

public class LocalDecisionsRepository {
}
