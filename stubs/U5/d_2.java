// Stands for com.google.firebase.encoders.ObjectEncoder (R8 short name U5.d_2): a encodes a value into an encoder context.
package U5;

public interface d_2 {
    void a(Object value, Object context) throws Exception;
}
