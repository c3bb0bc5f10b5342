// Stands for the Facebook SDK's FetchedAppGateKeepersManager: no gatekeepers are fetched, so the gate stays closed.
package sdk;

public final class GateKeeper {
    public static final GateKeeper INSTANCE = new GateKeeper();
    public static final Gate gate = new Gate();

    private GateKeeper() {
    }

    public void refresh() {
    }

    /** The gate that the start-up tracking waits for. */
    public static final class Gate {
        private volatile boolean open;

        public boolean isOpen() {
            return open;
        }
    }
}
