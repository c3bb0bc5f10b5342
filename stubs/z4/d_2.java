// Stands for com.google.android.gms.tasks.OnFailureListener (R8 short name z4.d_2).
package z4;

public interface d_2 extends com.google.android.gms.tasks.OnFailureListener {
}
