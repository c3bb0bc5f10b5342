// Stands for androidx.fragment.app.FragmentResultListener (R8 short name androidx.fragment.app.i0_2): f gets the bundle and the key.
package androidx.fragment.app;

import android.os.Bundle;

public interface i0_2 extends FragmentResultListener {
    void f(Bundle result, String requestKey);
    @Override default void onFragmentResult(String requestKey, Bundle result) { f(result, requestKey); }
}
