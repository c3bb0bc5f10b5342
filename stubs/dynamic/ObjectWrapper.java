// Stands for Play services' ObjectWrapper (IObjectWrapper): an object handed across to a remote module.
package dynamic;

import android.os.Binder;
import android.os.IBinder;

public class ObjectWrapper extends Binder {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public IBinder asBinder() {
        return this;
    }
}
