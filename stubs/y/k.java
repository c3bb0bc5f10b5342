// Stands for CameraX camera2's DeviceQuirks (R8 short name y.k; CameraX is not on the class path): a the quirks of this device, whose d gives
// the quirk of a class or null; none of the device-specific quirks applies on this host.
package y;

public final class k {
    public static final Quirks a = new Quirks();

    private k() {}

    public static final class Quirks {
        public <T> T d(Class<T> quirkClass) {
            return null;
        }
    }
}
