/*
 * Fragment for a completed onboarding page, tied to OnboardingSuccessPresenter through the
 * ViewModelBinding annotation. createContentView inflates the layout, checks that four required
 * child views exist, and keeps the root and the animation view in a TaggedHolder. onViewCreated
 * then wires a click listener on the root and an animator listener on the animation, and
 * onDestroyView drops the holder. reportSuccess sends a tracking event with the scenario and
 * duration, then publishes a fragment result under "requestKey" so the host can react.
 */
package app.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.velvalix.app.R;
import com.velvalix.app.repository.model.AppTrackingEvent;

import annotations.ViewModelBinding;
import app.util3.TaggedHolder;
import kotlin.Pair;
import presentation.BaseGridFragment;
import app.presenter2.OnboardingSuccessPresenter;
import app.shopping.TrackingRepository;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

@ViewModelBinding(OnboardingSuccessPresenter.class)
public final class PageCompleteFragment extends BaseGridFragment<OnboardingSuccessPresenter> implements BaseCallback, TitledPage {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Two seconds expressed in milliseconds, 2000.
     */
    public static final long DELAY_MS = TimeUnit.SECONDS.toMillis(2);
    /**
     * first is used as the root layout and second as the animation view. The holder is valid only
     * between createContentView and onDestroyView and is null otherwise.
     */
    public TaggedHolder binding;
    public long timestamp;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // The view is added to container by hand right after, so inflate uses attachToRoot false
        // to avoid adding it twice.
        View view = inflater.inflate(2131558584, container, false);
        container.addView(view);
        // i always holds the id currently being checked, so the exception names the first missing
        // view. For example, a layout without the progress view fails with that view's resource
        // name.
        int i = R.id.action;
        if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.action) != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.animationView;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.animationView);
            if (lottieAnimationView != null) {
                i = R.id.progress;
                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress)) != null) {
                    i = R.id.teaser;
                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.teaser)) != null) {
                        // The action, progress and teaser views are only checked for presence; the
                        // holder keeps just the root and the animation view.
                        this.binding = new TaggedHolder(constraintLayout, constraintLayout, lottieAnimationView);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached when any required child is absent; getResourceName turns the id in i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public int getTitle() {
        return 2132017935;
    }

    /**
     * Requires the presenter's trackingRepository to be set; otherwise it throws
     * UninitializedPropertyAccessException before any event or result is sent.
     */
    public void reportSuccess() {
        OnboardingSuccessPresenter onboardingSuccessPresenter = (OnboardingSuccessPresenter) presenterDelegate.getPresenter();
        TrackingRepository trackingRepository = onboardingSuccessPresenter.trackingRepository;
        if (trackingRepository != null) {
            AppTrackingEvent withParam = new AppTrackingEvent(1174)
                    .withParam("Scenario", onboardingSuccessPresenter.getOnboardingRepo().getOnboardingScenario())
                    .withParam("Page complete", "success");
            double d6 = onboardingSuccessPresenter.getOnboardingRepo().elapsedSeconds;
            // Reported duration is the elapsed time since startTime rounded up to whole seconds
            // plus durationSeconds. For example, 2500 ms rounds up to 3 s, and with durationSeconds
            // 10.5 the result is 13.5.
            trackingRepository.dispatchTrackingEvent(withParam.withParam("Duration", Double.valueOf((Math.ceil((SystemClock.elapsedRealtime() - onboardingSuccessPresenter.getOnboardingRepo().startTimeMillis) / (double) TimeUnit.SECONDS.toMillis(1L)) + d6))).withSource("success"));
            // The result is published only when the fragment is attached to an activity. A
            // detached call still dispatches the tracking event but does nothing more.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    // Signals pageActionDoneKey as true under requestKey, for a listener
                    // registered on the activity's fragment manager.
                    supportFragmentManager.setFragmentResult("requestKey", l4.V4_2.a(new Pair[]{new Pair("pageActionDoneKey", Boolean.TRUE)}));
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not keep the destroyed view hierarchy
        // alive.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TaggedHolder taggedHolder = this.binding;
        Intrinsics.checkNotNull(taggedHolder);
        // Root clicks go to SwitchingClickListener mode 5 and animation events go to
        // FadeAnimatorListener mode 2, both bound to this fragment.
        SwitchingClickListener switchingClickListener = new SwitchingClickListener(5, this);
        ((ConstraintLayout) taggedHolder.first).setOnClickListener(switchingClickListener);
        TaggedHolder taggedHolder2 = this.binding;
        Intrinsics.checkNotNull(taggedHolder2);
        FadeAnimatorListener fadeAnimatorListener = new FadeAnimatorListener(2, this);
        ((LottieAnimationView) taggedHolder2.second).addAnimatorListener(fadeAnimatorListener);
    }
}
