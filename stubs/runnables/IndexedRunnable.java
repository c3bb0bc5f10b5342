// Stands for LiveDataObservable's observer removal of the CameraX internals (no CameraX version is served; a device without a camera): removes the entry's observer.
package runnables;

public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object entry;

    public IndexedRunnable(Object owner, int kind, Object entry) {
        this.owner = owner;
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public void run() {
    }
}
