// Stands for the Play services maps listener wrapper (R8 short name p4.j): the binder stub that carries an app callback to the map delegate (StoreMapActivity hands it over with transaction 28). The maps stand-in runs in-process, so it only holds the callback.
package p4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class j extends Binder implements IInterface {
    public final Object callback;

    public j(Object callback) {
        this.callback = callback;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
