// Stands for CameraX's Config.Option (R8 short name E.c_2): the key of one option, by id. CameraX is not served (a device without a camera).
package E;

public final class c_2 {
    public final String id;
    public final Class<?> valueClass;

    public c_2(String id, Class<?> valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }
}
