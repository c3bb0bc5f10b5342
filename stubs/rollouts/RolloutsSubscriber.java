// Stands for Firebase Remote Config's RolloutsStateSubscriber (not served).
package rollouts;

public interface RolloutsSubscriber {
    void onRolloutsStateChanged(RolloutsState state);
}
