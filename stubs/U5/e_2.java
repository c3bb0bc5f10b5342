// Stands for com.google.firebase.encoders.ObjectEncoderContext (R8 short name U5.e_2).
package U5;

public interface e_2 {
}
