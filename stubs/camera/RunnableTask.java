// Stands for CameraX's LiveDataObservable observer swap (R8-merged lambda): on the background executor the old gate is dropped and the new one kept.
package camera;

import cameraimpl.ExecutorGate;
import cameraimpl.StateObservable;

public class RunnableTask implements Runnable {
    public final StateObservable observable;
    public final ExecutorGate previousGate;
    public final ExecutorGate gate;
    public final int kind;

    public RunnableTask(StateObservable observable, ExecutorGate previousGate, ExecutorGate gate, int kind) {
        this.observable = observable;
        this.previousGate = previousGate;
        this.gate = gate;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (previousGate != null) {
            previousGate.active.set(false);
        }
    }
}
