// Stands for RxJava's DisposableHelper.setOnce as the release build named it: attaches a handle to an empty slot.
package handlehelpers;

public final class HandleReferences {
    public static boolean attach(references.HandleReference slot, handles.CancelHandle handle) {
        return slot.compareAndSet(null, handle);
    }
}
