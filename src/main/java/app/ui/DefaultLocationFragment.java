/*
 * Shows the onboarding screen for choosing a default location. onCreate registers a permission
 * launcher with a LocationPermissionCallback for this fragment. onCreateView inflates the layout,
 * checks that six child views exist and wraps four of them in an ActivityBinding. onViewCreated
 * then fills in the label and gives both buttons an OnboardingClickListener, told apart by index 0
 * and 1. The binding field exists only between onCreateView and onDestroyView, so onViewCreated
 * depends on onCreateView having run first.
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

import app.presenter.AppUtilsKt;
import app.presenter2.LocationPresenter;
import camera.processing.ActivityBinding;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import kotlin.jvm.internal.Intrinsics;
import presentation.BaseFragment2;
import annotations.ViewModelBinding;

@ViewModelBinding(LocationPresenter.class)
public final class DefaultLocationFragment extends BaseFragment2<LocationPresenter> implements TitledPage {
    /**
     * Null before onCreateView and after onDestroyView; reading it outside that window fails the
     * checkNotNull calls in onViewCreated with a NullPointerException.
     */
    public ActivityBinding binding;

    @Override
    public int getTitle() {
        return R.string.value_default_location;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs once per fragment creation, before any view exists, and passes this fragment to the
        // callback so the result can reach it.
        AppUtilsKt.registerFragmentPermissionLauncher(this, new LocationPermissionCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // parent itself.
        View inflate = inflater.inflate(R.layout.fragment_onboarding_location_select_default, parent, false);
        // i always holds the ID currently being checked, so the exception at the end names the
        // first missing view; if the title is absent, i is the title ID when the chain falls
        // through.
        int i = R.id.onboarding_location_select_buttonsLayout;
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.onboarding_location_select_buttonsLayout)) != null) {
            i = R.id.onboarding_location_select_findMyLocationButton;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.onboarding_location_select_findMyLocationButton);
            if (button != null) {
                i = R.id.onboarding_location_select_setLocationButton;
                AppCompatButton button2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.onboarding_location_select_setLocationButton);
                if (button2 != null) {
                    i = R.id.onboarding_location_select_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.onboarding_location_select_text);
                    if (textView != null) {
                        i = R.id.onboarding_location_select_title;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.onboarding_location_select_title)) != null) {
                            i = R.id.onboarding_location_selection_image;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.onboarding_location_selection_image)) != null) {
                                // Only the root, the two buttons and the text view go into the
                                // binding; the buttons layout, title and image are checked to
                                // exist but not kept. The trailing 5 is passed to the constructor
                                // as is.
                                binding = new ActivityBinding((ConstraintLayout) inflate, button, button2, textView, 5);
                                ConstraintLayout root = (ConstraintLayout) inflate;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the view hierarchy while the fragment object itself can
        // stay alive.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ActivityBinding activityBinding = binding;
        Intrinsics.checkNotNull(activityBinding);
        // Both listeners receive this fragment; index 0 goes to the primary button and index 1 to
        // the secondary one.
        OnboardingClickListener onClickListener = new OnboardingClickListener(this, 0);
        ((AppCompatButton) activityBinding.primaryButton).setOnClickListener(onClickListener);
        Intrinsics.checkNotNull(activityBinding);
        // The label joins the configured ZIP and place with one space, so "12345" and "Sampletown"
        // become "12345 Sampletown".
        String formattedLocation = LocalConfig.LOCATION_DEFAULT_ZIP + " " + LocalConfig.LOCATION_DEFAULT_PLACE;
        ((TextView) activityBinding.label).setText(formattedLocation);
        Intrinsics.checkNotNull(activityBinding);
        OnboardingClickListener onClickListener2 = new OnboardingClickListener(this, 1);
        ((AppCompatButton) activityBinding.secondaryButton).setOnClickListener(onClickListener2);
    }
}
