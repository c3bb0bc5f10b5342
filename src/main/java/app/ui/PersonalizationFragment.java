/*
 * Runs the personalization onboarding page, which has three parts (location, advertisers,
 * keywords) and a continue button. onCreateView inflates the layout and builds the binding.
 * onViewCreated fills each part's title, description and add label, gives each part a
 * SubPageClickListener with index 0, 1 or 2 and the continue button index 3, and then activates
 * continue only when all three stored preferences are true. Afterwards, updatePart lets the
 * presenter refresh a single part through bindPartState. openSubPage reports a chosen sub-page to
 * the parent fragment manager as a fragment result.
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

import com.airbnb.lottie.LottieAnimationView;
import com.velvalix.app.R;
import com.velvalix.app.ui.AppPersonalizationPartView;

import app.binding.FilterPartViewBinding;
import annotations.ViewModelBinding;
import app.holder.FeatureFlagsBinding;
import app.presenter2.PersonalizationPresenter;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import helpers.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import presentation.BaseFragment2;

@ViewModelBinding(PersonalizationPresenter.class)
public final class PersonalizationFragment extends BaseFragment2<PersonalizationPresenter> implements TitledPage {
    /**
     * Sets one part's state. With z, the progress animation and change button show and the icon
     * and add button hide; without z, the reverse. With z2 the animation is played; otherwise it is
     * jumped to its end with progress 1.0.
     */
    public static void bindPartState(AppPersonalizationPartView appPersonalizationPartView, String str, boolean z, boolean z2) {
        // str must be non-null. The caller's argument is checked here, before any view is touched.
        Intrinsics.checkNotNullParameter(str, "currentValue");

        FilterPartViewBinding binding = appPersonalizationPartView.binding;
        ((TextView) binding.value).setText(str.length() == 0 ? "-" : str);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) binding.progress;
        // The animation and the icon always have opposite visibility, so only one of them is on
        // screen at a time.
        lottieAnimationView.setVisibility(z ? View.VISIBLE : View.GONE);
        ((ImageView) binding.icon).setVisibility(!z ? View.VISIBLE : View.GONE);
        if (z2) {
            lottieAnimationView.playAnimation();
        } else {
            // Jumping to progress 1.0 shows the animation's final frame without playing it, which
            // suits restoring a state the user has already seen.
            lottieAnimationView.setProgress(1.0F);
        }

        ((AppCompatButton) binding.changeButton).setVisibility(z ? View.VISIBLE : View.GONE);

        ((AppCompatButton) binding.addButton).setVisibility(z ? View.GONE : View.VISIBLE);
    }

    public void openSubPage(int i) {
        // Posts i under subPageActionOpenKey with request key "requestKey" to the parent fragment
        // manager. When this page is hosted by SubPageFragment, that manager is SubPageFragment's
        // child manager, where its ListenerDispatcher listens for this key.
        getParentFragmentManager().setFragmentResult("requestKey", BundleKt.bundleOf(new Pair[]{new Pair("subPageActionOpenKey", Integer.valueOf(i))}));
    }

    public void updatePart(int i, String str, boolean z, boolean z2) {
        // data must be non-null; the check runs even when the view is gone.
        Intrinsics.checkNotNullParameter(str, "data");
        FeatureFlagsBinding featureFlagsBinding = this.binding;
        // Returns quietly when no view exists, so updates that arrive before onCreateView or after
        // onDestroyView are dropped instead of failing.
        if (featureFlagsBinding == null) {
            return;
        }
        // i selects the part: 1 is location, 2 is advertisers and 3 is keywords, and any other
        // value is ignored. These indexes start at 1, while the part click listeners are built
        // with 0 to 2.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    AppPersonalizationPartView appPersonalizationPartView = (AppPersonalizationPartView) featureFlagsBinding.keywordsPart;
                    bindPartState(appPersonalizationPartView, str, z, z2);
                    return;
                }
                return;
            }
            AppPersonalizationPartView appPersonalizationPartView2 = (AppPersonalizationPartView) featureFlagsBinding.advertisersPart;
            bindPartState(appPersonalizationPartView2, str, z, z2);
            return;
        }
        AppPersonalizationPartView appPersonalizationPartView3 = (AppPersonalizationPartView) featureFlagsBinding.locationPart;
        bindPartState(appPersonalizationPartView3, str, z, z2);
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. onViewCreated assumes it is set and throws
     * through checkNotNull otherwise, while updatePart tolerates null.
     */
    public FeatureFlagsBinding binding;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes updatePart a no-op once the view is gone and stops the
        // fragment from holding the old views.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FeatureFlagsBinding featureFlagsBinding = this.binding;
        // Throws if onCreateView did not build the binding. All four rereads below see this same
        // object.
        Intrinsics.checkNotNull(featureFlagsBinding);
        String title = getString(2132017932);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        // Location part: its title, description and add label come from string resources, and its
        // buttons report index 0.
        AppPersonalizationPartView locationPart = (AppPersonalizationPartView) featureFlagsBinding.locationPart;
        FilterPartViewBinding locationBinding = locationPart.binding;
        TextView textView = (TextView) locationBinding.title;
        textView.setText(title);

        String description = getString(2132017918);
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        ((TextView) locationBinding.description).setText(description);


        String str2 = getString(2132017913);
        Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
        ((AppCompatButton) locationBinding.addButton).setText(str2);

        SubPageClickListener subPageClickListener = new SubPageClickListener(this, 0);
        // One listener is passed for the part's buttons. Its index tells which part was clicked,
        // so changing an index changes which sub-page opens.
        locationPart.setButtonClickListeners(subPageClickListener);
        FeatureFlagsBinding featureFlagsBinding2 = this.binding;
        Intrinsics.checkNotNull(featureFlagsBinding2);
        String title2 = getString(2132017921);
        Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
        // Advertisers part, set up the same way, whose buttons report index 1.
        AppPersonalizationPartView advertisersPart = (AppPersonalizationPartView) featureFlagsBinding2.advertisersPart;
        FilterPartViewBinding appPersonalizationPartView = advertisersPart.binding;
        TextView textView2 = (TextView) appPersonalizationPartView.title;
        textView2.setText(title2);

        String description2 = getString(2132017920);
        Intrinsics.checkNotNullExpressionValue(description2, "getString(...)");
        ((TextView) appPersonalizationPartView.description).setText(description2);
        // The advertisers and keywords add buttons share one label resource, while location uses
        // its own.
        String str4 = getString(2132017916);
        Intrinsics.checkNotNullExpressionValue(str4, "getString(...)");
        ((AppCompatButton) appPersonalizationPartView.addButton).setText(str4);

        SubPageClickListener searchAdvertisersSubPageClickListener = new SubPageClickListener(this, 1);
        advertisersPart.setButtonClickListeners(searchAdvertisersSubPageClickListener);

        FeatureFlagsBinding featureFlagsBinding3 = this.binding;
        Intrinsics.checkNotNull(featureFlagsBinding3);
        String str5 = getString(2132017925);
        Intrinsics.checkNotNullExpressionValue(str5, "getString(...)");
        // Keywords part, whose buttons report index 2.
        AppPersonalizationPartView searchAppPersonalizationPartView = (AppPersonalizationPartView) featureFlagsBinding3.keywordsPart;
        FilterPartViewBinding keywordsBinding = searchAppPersonalizationPartView.binding;
        TextView textView3 = (TextView) keywordsBinding.title;
        textView3.setText(str5);

        String description3 = getString(2132017917);
        Intrinsics.checkNotNullExpressionValue(description3, "getString(...)");
        ((TextView) keywordsBinding.description).setText(description3);

        String str7 = getString(2132017916);
        Intrinsics.checkNotNullExpressionValue(str7, "getString(...)");
        ((AppCompatButton) keywordsBinding.addButton).setText(str7);

        SubPageClickListener subPageClickListener2 = new SubPageClickListener(this, 2);
        searchAppPersonalizationPartView.setButtonClickListeners(subPageClickListener2);

        FeatureFlagsBinding featureFlagsBinding4 = this.binding;
        Intrinsics.checkNotNull(featureFlagsBinding4);

        // Index 3 gives the continue button its own action, separate from the three parts.
        SubPageClickListener subPageClickListener4 = new SubPageClickListener(this, 3);
        AppCompatButton appCompatButton = (AppCompatButton) featureFlagsBinding4.continueButton;
        appCompatButton.setOnClickListener(subPageClickListener4);

        FeatureFlagsBinding featureFlagsBinding5 = this.binding;
        Intrinsics.checkNotNull(featureFlagsBinding5);
        // The presenter comes from the delegate, and the three selection flags are read from its
        // onboarding repository's prefs.
        PersonalizationPresenter process = (PersonalizationPresenter) presenterDelegate.getPresenter();
        // Each missing key counts as false, and && stops at the first false. For example, with
        // location and advertisers selected but keywords not, continue stays inactive. The flags
        // are read only once, when the view is created.
        boolean bundle2 = process.getMOnboardingRepo().prefs.getBoolean("personalization_location_selected", false)
                && process.getMOnboardingRepo().prefs.getBoolean("personalization_advertisers_selected", false)
                && process.getMOnboardingRepo().prefs.getBoolean("personalization_keywords_selected", false);

        ((AppCompatButton) featureFlagsBinding5.continueButton).setActivated(bundle2);
    }

    @Override
    public int getTitle() {
        // Returns the same title resource as SubPageFragment.getTitle, so the host and this page
        // show one title.
        return 2132017919;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching. The fragment framework attaches the returned root to
        // viewGroup.
        View inflate = inflater.inflate(2131558579, viewGroup, false);
        // i follows each lookup so the exception names whichever view is missing. action_container
        // is only checked to exist and is not kept in the binding.
        int i = R.id.action_container;
        if (((ConstraintLayout) ViewFinder.find(inflate, R.id.action_container)) != null) {
            i = R.id.action_continue;
            AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.find(inflate, R.id.action_continue);
            if (appCompatButton != null) {
                i = R.id.location_part;
                AppPersonalizationPartView appPersonalizationPartView = (AppPersonalizationPartView) ViewFinder.find(inflate, R.id.location_part);
                if (appPersonalizationPartView != null) {
                    i = R.id.offers_part;
                    AppPersonalizationPartView appPersonalizationPartView2 = (AppPersonalizationPartView) ViewFinder.find(inflate, R.id.offers_part);
                    if (appPersonalizationPartView2 != null) {
                        i = R.id.partner_part;
                        AppPersonalizationPartView appPersonalizationPartView3 = (AppPersonalizationPartView) ViewFinder.find(inflate, R.id.partner_part);
                        if (appPersonalizationPartView3 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            // Built only when all the looked-up views are found. The root
                            // ConstraintLayout is passed first, and the three part views follow in
                            // lookup order.
                            this.binding = new FeatureFlagsBinding(constraintLayout, appCompatButton, appPersonalizationPartView, appPersonalizationPartView2, appPersonalizationPartView3, 7);
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // Reached on the first lookup that returns null. The message carries that view's resource
        // name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
