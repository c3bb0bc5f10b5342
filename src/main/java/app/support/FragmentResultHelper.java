/*
 * Delivers the result Bundle under requestKey through the fragment's parent fragment manager; the
 * fragment must be non-null.
 */
package app.support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class FragmentResultHelper {
    public static final void setParentFragmentResult(Bundle result, Fragment fragment, String requestKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
    }
}
