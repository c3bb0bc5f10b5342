// Stands for Play services' BaseProxy (unserved part): makes request parcels and sends transactions.
package remoteproxy;

public class ServiceProxy {
    private final android.os.IBinder remote;
    private final String descriptor;
    public ServiceProxy(android.os.IBinder remote, String descriptor) { this.remote = remote; this.descriptor = descriptor; }
    public android.os.Parcel newRequestParcel() {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
    /**
     * Recycles the reply and returns nothing, unlike BaseProxy's transactAndReadException, which
     * hands the reply back.
     */
    public void transactAndReadException(int code, android.os.Parcel data) throws android.os.RemoteException {
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
