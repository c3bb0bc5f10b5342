// Stands for WorkManager's ConstraintTracker: holds the current state of one device condition (charging, storage, battery); here the state is set by hand.
package trackers;

public class Tracker {
    private volatile Object state;

    public Tracker(Object initialState) {
        this.state = initialState;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }
}
