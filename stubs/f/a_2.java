// Stands for androidx.activity.result.ActivityResultCallback (R8 short name f.a_2): b gets the result.
package f;

public interface a_2<O> extends androidx.activity.result.ActivityResultCallback<O> {
    void b(O result);
    @Override default void onActivityResult(O result) { b(result); }
}
