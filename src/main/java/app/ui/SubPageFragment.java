/*
 * Hosts the personalization page inside a child FragmentContainerView and handles leaving it.
 * onViewCreated adds the one PersonalizationFragment to the container unless a fragment is already
 * there. It also listens on the child manager for the results that page posts and sends the system
 * back button to a BackPressHandler. goBack reports that the sub-page closed to the activity's
 * fragment manager, then pops a child back stack entry if there is one and otherwise finishes the
 * activity.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import annotations.ViewModelBinding;
import app.cache.delegate.TaggedWrapper;
import backpress.BackPressHandler;
import app.presenter2.OnboardingTimer;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import presentation.BaseFragment2;

@ViewModelBinding(OnboardingTimer.class)
public final class SubPageFragment extends BaseFragment2<OnboardingTimer> implements TitledPage {
    public TaggedWrapper binding;

    public final void goBack() {
        PersonalizationFragment personalizationFragment;
        Bundle bundle;
        FragmentManager supportFragmentManager;
        FragmentActivity activity = getActivity();
        // The closed result is posted before the branch, so it goes out whether the page pops or
        // the activity finishes. It is skipped when no activity is attached.
        if (!(activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null)) {
            supportFragmentManager.setFragmentResult("requestKey", BundleKt.bundleOf(new Pair[]{new Pair("pageActionSubPageClosedKey", Boolean.TRUE)}));
        }
        // With a child back stack entry, the stack is popped and the personalization page gets
        // has_change set to true. With none, the activity is finished and the arguments are not
        // touched.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            personalizationFragment = this.personalizationFragment;
            bundle = BundleKt.bundleOf(new Pair[]{new Pair("has_change", Boolean.TRUE)});
        } else {
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
                return;
            }
            return;
        }
        // popBackStack only schedules the pop, so these arguments are set on the kept
        // personalization instance before the pop runs.
        personalizationFragment.setArguments(bundle);
    }

    public int getTitle() {
        return 2132017919;
    }

    /**
     * Created with this fragment and kept across view recreations, so the add in onViewCreated and
     * the arguments in goBack refer to the same page object.
     */
    public final PersonalizationFragment personalizationFragment = new PersonalizationFragment();

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558580, viewGroup, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // The inflated root is the container itself, so the binding wraps the same view as both
        // its root and its value.
        FragmentContainerView containerView = (FragmentContainerView) inflate;
        binding = new TaggedWrapper(containerView, 10, containerView);
        return containerView;
    }


    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }



    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");

        androidx.fragment.app.a_2 beginTransaction = new androidx.fragment.app.a_2(childFragmentManager);
        beginTransaction.p = true;
        TaggedWrapper binding = this.binding;
        // Throws if onCreateView did not build the binding for this view.
        Intrinsics.checkNotNull(binding);

        FragmentContainerView fragmentContainerView = (FragmentContainerView) binding.value;


        // The page is added only when the container is empty. After a recreation the restored
        // child is kept, and no second copy is stacked on top.
        if (childFragmentManager.findFragmentById(fragmentContainerView.getId()) == null) {
            beginTransaction.g(fragmentContainerView.getId(), personalizationFragment, null, 1);
            beginTransaction.f();
        }
        // Results that PersonalizationFragment.openSubPage posts on this child manager under
        // "requestKey" reach ListenerDispatcher kind 6. The listener is tied to this fragment's
        // lifecycle.
        getChildFragmentManager().setFragmentResultListener("requestKey", this, new ListenerDispatcher(6, this));
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                // The callback is registered against the view lifecycle, so it is removed when the
                // view is destroyed. A recreated view adds a fresh callback instead of stacking
                // duplicates.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, new BackPressHandler(this, 1));
            }
        }
    }
}
