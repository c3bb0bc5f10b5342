// Stands for the AutoValue builder of Firebase's RolloutAssignment (not served).
package rollouts;

public class RolloutAssignmentBuilder {
    public String rolloutId, variantId, parameterKey, parameterValue;
    public long templateVersion;
    public byte setFlags;
    public RolloutAssignment build() {
        return new RolloutAssignment(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
