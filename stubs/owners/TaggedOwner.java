// Stands for an Airship preference-center item that takes a checked value (not served).
package owners;

public interface TaggedOwner {
    void applyValue(Boolean value);
}
