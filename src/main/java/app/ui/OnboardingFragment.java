/*
 * Shows one onboarding page whose title, heading text and image each switch on whether the session
 * repository's scenario equals "newUser". The view binding is built by hand in onCreateView, used
 * in onViewCreated and cleared in onDestroyView, so code touching binding outside that span sees
 * null. The repository comes from the WelcomeViewTracker presenter, and every read of it throws if
 * it has not been set.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import annotations.ViewModelBinding;
import app.frequency.storage.FilterBinding;
import mvp.PresenterHolder;
import app.presenter2.WelcomeViewTracker;
import app.shopping.OnboardingStore;
import kotlin.jvm.internal.Intrinsics;
import presentation.BaseFragment2;

@ViewModelBinding(WelcomeViewTracker.class)
public final class OnboardingFragment extends BaseFragment2<WelcomeViewTracker> implements TitledPage {
    public FilterBinding binding;

    /**
     * The match is exact and case-sensitive: "newUser" picks the first resource and every other
     * scenario picks the second.
     */
    @Override
    public final int getTitle() {
        OnboardingStore onboardingStore = ((WelcomeViewTracker) presenterHolder.getPresenter()).sessionRepository;
        if (onboardingStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
            throw null;
        }
        return onboardingStore.getOnboardingScenario().equals("newUser") ? 2132017941 : 2132017942;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without attaching, since the fragment host adds the returned root
        // itself.
        View viewInflate = layoutInflater.inflate(2131558587, viewGroup, false);
        // missingId is advanced before each lookup so the exception names the first absent view;
        // children are checked in the order text, button, image.
        int missingId = 2131362240;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362240);
        if (textView != null) {
            missingId = 2131362475;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(viewInflate, 2131362475);
            if (appCompatButton != null) {
                missingId = 2131363832;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131363832);
                if (imageView != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) viewInflate;
                    this.binding = new FilterBinding(rootLayout, textView, appCompatButton, imageView);
                    Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                    return rootLayout;
                }
            }
        }
        // Reached when any of the three lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on; onViewCreated relies on onCreateView having set it again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FilterBinding filterBinding = this.binding;
        Intrinsics.checkNotNull(filterBinding);
        SwitchingClickListener onClickAction = new SwitchingClickListener(6, this);
        ((AppCompatButton) filterBinding.button).setOnClickListener(onClickAction);
        FilterBinding filterBinding2 = this.binding;
        Intrinsics.checkNotNull(filterBinding2);
        PresenterHolder holder = presenterHolder;
        OnboardingStore onboardingStore = ((WelcomeViewTracker) holder.getPresenter()).sessionRepository;
        if (onboardingStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
            throw null;
        }
        // Heading text and image use the same exact "newUser" test as getTitle, so all three
        // follow one scenario value.
        String string = onboardingStore.getOnboardingScenario().equals("newUser") ? getResources().getString(2132017939) : getResources().getString(2132017940);
        ((TextView) filterBinding2.title).setText(string);
        FilterBinding filterBinding3 = this.binding;
        Intrinsics.checkNotNull(filterBinding3);
        OnboardingStore onboardingStore2 = ((WelcomeViewTracker) holder.getPresenter()).sessionRepository;
        if (onboardingStore2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
            throw null;
        }
        int imageRes = onboardingStore2.getOnboardingScenario().equals("newUser") ? 2131231508 : 2131231509;
        ((ImageView) filterBinding3.image).setImageResource(imageRes);
    }
}
