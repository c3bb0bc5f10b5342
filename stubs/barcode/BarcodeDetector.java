// Stands for Play services vision's remote barcode detector (INativeBarcodeDetector proxy; the vision module is not on this device): parcel transactions to the remote module. No module: every call fails with RemoteException.
package barcode;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_barcode.zzan;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;

import dynamic.ObjectWrapper;

public class BarcodeDetector {
    public static final String DESCRIPTOR = "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector";

    public Parcel obtainAndWriteInterfaceToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(DESCRIPTOR);
        return parcel;
    }

    public Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        data.recycle();
        throw new RemoteException("The barcode module is not available");
    }

    public void transactAndReadExceptionReturnVoid(int code, Parcel data) throws RemoteException {
        data.recycle();
        throw new RemoteException("The barcode module is not available");
    }

    public zzu[] detect(ObjectWrapper image, zzan metadata) throws RemoteException {
        throw new RemoteException("The barcode module is not available");
    }
}
