// Stands for Firebase's RolloutAssignment (Remote Config is not served).
package rollouts;

/**
 * Public final fields and a public constructor here, whereas Firebase's class is abstract with
 * getters.
 */
public class RolloutAssignment {
    public static final int VERSION = 1;
    public final String rolloutId, variantId, parameterKey, parameterValue;
    public final long templateVersion;
    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId; this.variantId = variantId; this.parameterKey = parameterKey; this.parameterValue = parameterValue; this.templateVersion = templateVersion;
    }
}
