/*
 * Fragment page that shows recommended advertisers with a continue button, bound to an advertisers
 * selection presenter through the ViewModelBinding annotation. onCreate registers a notification
 * permission launcher, inflateContent builds the view binding, onViewCreated wires the button, and
 * onDestroyView drops the binding. Permission answers arrive in onPermissionGranted and
 * onPermissionDenied, and both post an AdvertiserLoadAction. showSystemSettings uses the launcher
 * to request the notification permission.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import annotations.ViewModelBinding;
import app.binding.GridBinding;
import androidx.activity.result.ActivityResultLauncher;
import app.presenter.AppUtilsKt;
import app.presenter2.AdvertisersSelectionPresenter;
import helpers.ViewFinder;
import inflation.ViewInflater;
import presentation.AdvertiserListView;
import presentation.StatefulView;

import com.velvalix.app.R;
import com.velvalix.app.ui.RecommendedAdvertisersPartView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(AdvertisersSelectionPresenter.class)
public final class RecommendedAdvertisersFragment extends AdvertiserListView<AdvertisersSelectionPresenter> implements TitledPage, StatefulView {
    
    /**
     * Set in onCreate and never cleared; showSystemSettings throws if it runs before onCreate.
     */
    public ActivityResultLauncher<String> subscription;
    /**
     * Non-null only between inflateContent and onDestroyView, and onViewCreated relies on it being
     * set.
     */
    public GridBinding binding;

    /**
     * Both permission answers go through here. The action always runs on the main looper, no earlier
     * than 100 ms after the call, whatever thread calls it.
     */
    public static void postToMainThread(final Function0 action) {
        new Handler(Looper.getMainLooper()).postDelayed(new RunnableAction(action, 3), 100L);
    }

    @Override
    public final View inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewInflater.inflate(inflater, "inflater", R.layout.fragment_recommended_advertisers, container, false);
        // id always holds the child looked up last, so when a lookup returns null, the exception
        // below names that missing view. The container and title views are only checked for
        // presence and are not kept.
        int id = R.id.container;
        if (((ConstraintLayout) ViewFinder.findChildViewById(view, id)) != null) {
            id = R.id.continueButton;
            AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
            if (appCompatButton != null) {
                id = R.id.recommendedAdvertisersPartView;
                RecommendedAdvertisersPartView recommendedAdvertisersPartView = (RecommendedAdvertisersPartView) ViewFinder.findChildViewById(view, id);
                if (recommendedAdvertisersPartView != null) {
                    id = R.id.title;
                    if (((TextView) ViewFinder.findChildViewById(view, id)) != null) {
                        this.binding = new GridBinding((ConstraintLayout) view, appCompatButton, recommendedAdvertisersPartView, 9);
                        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                        return view;
                    }
                }
            }
        }
        // Reached only when a required child is missing, and the NullPointerException message
        // carries that child's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final GridBinding binding = this.binding;
        // Throws if inflateContent did not create the binding.
        Intrinsics.checkNotNull(binding);
        final SwitchingClickListener onClickAction = new SwitchingClickListener(4, this);
        ((AppCompatButton) binding.first).setOnClickListener(onClickAction);
    }

    @Override
    public final void onPermissionDenied() {
        postToMainThread(new AdvertiserLoadAction(this, 0));
    }

    @Override
    public final void onPermissionGranted() {
        // This differs from onPermissionDenied only in the AdvertiserLoadAction mode. Both use the
        // same 100 ms delay.
        postToMainThread(new AdvertiserLoadAction(this, 1));
    }

    @Override
    public final int getTitle() {
        // Returns a string resource id for the page title, not the text itself.
        return R.string.advertisers_selection_title;
    }

    @Override
    public final void showSystemSettings() {
        ActivityResultLauncher<String> launcher = this.subscription;
        // Throws if onCreate has not registered the launcher yet.
        Intrinsics.checkNotNull(launcher);
        AppUtilsKt.requestNotificationPermission(launcher);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is created here, before any view exists, so it is ready before
        // showSystemSettings can use it.
        this.subscription = AppUtilsKt.registerFragmentPermissionLauncher(this, new ListenerDispatcher(8, this));
    }

}
