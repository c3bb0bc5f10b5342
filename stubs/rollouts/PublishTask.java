// Stands for Firebase Remote Config's rollouts publication (not served): hands the state to the subscriber.
package rollouts;

public final class PublishTask implements Runnable {
    public final RolloutsSubscriber subscriber;
    public final RolloutsState state;
    public final int kind;

    public PublishTask(RolloutsSubscriber subscriber, RolloutsState state, int kind) {
        this.subscriber = subscriber;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        subscriber.onRolloutsStateChanged(state);
    }
}
