// Stands for the Play services maps remote-delegate proxy base (R8 short name b4.a_2): S() starts a request parcel, W(code, parcel) sends the call with that transaction code. Here the maps run in-process, so each subclass hands the call, decoded from the parcel, to the real map object.
package b4;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class a_2 {
    /** A fresh request parcel (obtainAndWriteInterfaceToken, without the token: nothing crosses a process). */
    public Parcel S() {
        return Parcel.obtain();
    }

    /** transactAndReadExceptionReturnVoid: reads the arguments back from the start and applies the call. */
    public void W(int code, Parcel data) throws RemoteException {
        try {
            data.setDataPosition(0);
            apply(code, data);
        } finally {
            data.recycle();
        }
    }

    protected abstract void apply(int code, Parcel data) throws RemoteException;
}
