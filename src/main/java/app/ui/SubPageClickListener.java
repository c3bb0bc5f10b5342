/*
 * Click listener for a PersonalizationFragment, with its behaviour picked by kind. Kinds 0, 1 and
 * 2 call openSubPage with 1, 2 and 3. Any other kind sends a fragment result under "requestKey",
 * holding "subPageActionDoneKey" set to true, through the parent fragment manager of the
 * presenter's view.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.presenter2.PersonalizationPresenter;
import presentation.BaseFragment2;

public final class SubPageClickListener implements View.OnClickListener {
    public final int kind;
    public final PersonalizationFragment owner;

    public SubPageClickListener(PersonalizationFragment personalizationFragment, int kind) {
        this.kind = kind;
        this.owner = personalizationFragment;
    }

    @Override
    public final void onClick(View view) {
        // The sub-page number is always kind plus one for kinds 0 to 2. Any other value, negatives
        // included, sends the result instead.
        switch (this.kind) {
            case 0:
                PersonalizationFragment personalizationFragment = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalizationFragment, "this$0");
                personalizationFragment.openSubPage(1);
                return;
            case 1:
                PersonalizationFragment personalizationFragment2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalizationFragment2, "this$0");
                personalizationFragment2.openSubPage(2);
                return;
            case 2:
                PersonalizationFragment personalizationFragment3 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalizationFragment3, "this$0");
                personalizationFragment3.openSubPage(3);
                return;
            default:
                BaseFragment2 baseFragment2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                // The target is the presenter's view rather than owner. If the presenter has no
                // view, nothing is sent.
                Fragment fragment = (PersonalizationFragment) ((PersonalizationPresenter) baseFragment2.presenterHolder.get()).view;
                if (fragment != null) {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    lf.h_2[] pairArr = new lf.h_2[1];
                    Boolean done = Boolean.TRUE;
                    pairArr[0] = new lf.h_2("subPageActionDoneKey", done);
                    // A listener registered on the parent FragmentManager for "requestKey"
                    // receives this bundle. If none is registered yet, the FragmentManager keeps
                    // the result until one is.
                    parentFragmentManager.setFragmentResult("requestKey", l4.V4_2.a(pairArr));
                }
                return;
        }
    }
}
