/*
 * Sets up the onboarding flow when its activity attaches. It reads the "configuration" extra from
 * the intent, stores a scenario label, builds the page fragments for that configuration, and
 * adjusts the visibility of the skip button and indicator. It then resets the onboarding timer
 * once per presenter, subscribes to the consent observable with callbacks tied to this presenter,
 * and registers on the default EventBus so that a NavigationEvent opens maintenance mode. Pages
 * are built only while the activity has none, so attaching again keeps the existing flow.
 */
package app.presenter2;

import android.content.Intent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.integration.ErrorCallback;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.InjectablePresenter;
import app.shopping.TrackingRepository;
import app.shopping.ConsentManager;
import app.shopping.OnboardingStore;
import app.ui.IntentProvider;
import app.ui.OnboardingFragment;
import app.ui.PageCompleteFragment;
import app.ui.SubPageFragment;
import app.ui.UcConsentFragment;
import app.ui.UsercentricsConsentFragment;


import camera.processing.ActivityBinding;

import com.velvalix.app.ui.OnboardingIntroActivity;

import kotlin.jvm.internal.Intrinsics;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;




public final class OnboardingIntroPresenter extends InjectablePresenter {
    /**
     * Guards the timer reset below so that it happens on the first attach only, not on every later
     * attach.
     */
    public boolean initialized;

    /**
     * All three must be injected before attachView; each throws an uninitialized-property
     * exception when read while null.
     */
    public OnboardingStore onboardingRepository;
    public TrackingRepository trackingRepository;
    public ConsentManager userConsentRepository;

    @Override
    public final void detachView() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void attachView(Object obj) {
        // A null provider or intent skips page setup, but the timer reset, consent subscription
        // and bus registration below still run.
        IntentProvider intentProvider = (IntentProvider) obj;
        if (intentProvider != null) {
            Intent intent = intentProvider.getIntent();
            if (intent != null) {
                // A missing extra gives -1, which falls to the empty default page list below.
                int i = intent.getIntExtra("configuration", -1);
                OnboardingIntroActivity onboardingIntroActivity = (OnboardingIntroActivity) intentProvider;
                if (onboardingIntroActivity.pages == null) {
                    // The scenario is written through the repository of the presenter held by the
                    // activity, not through this instance's field.
                    OnboardingIntroPresenter presenter = (OnboardingIntroPresenter) onboardingIntroActivity.presenterHolder.getPresenter();
                    presenter.getClass();
                    // Example: 1 and 2 give existingUser, 3 and 4 give existingUserCmp, 7 gives
                    // existingUserCombined, and 0, 5, 6 or -1 give newUser.
                    String str = i == 1 ? "existingUser" : i == 2 ? "existingUser" : (i == 3 || i == 4) ? "existingUserCmp" : i == 7 ? "existingUserCombined" : "newUser";
                    OnboardingStore onboardingStore = presenter.onboardingRepository;
                    if (onboardingStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepository");
                        throw null;
                    }
                    // The scenario is written before the pages are chosen, so it is stored even
                    // when the configuration yields no pages.
                    onboardingStore.prefs.putString("onboarding_scenario", str);
                    Fragment[] fragmentArr;
                    switch (i) {
                        case 0:
                            fragmentArr = new Fragment[]{new OnboardingFragment(), new UsercentricsConsentFragment(), new SubPageFragment(), new PageCompleteFragment()};
                            break;
                        case 1:
                            fragmentArr = new Fragment[]{new OnboardingFragment(), new SubPageFragment(), new PageCompleteFragment()};
                            break;
                        case 2:
                            fragmentArr = new Fragment[]{new OnboardingFragment(), new SubPageFragment(), new PageCompleteFragment()};
                            break;
                        case 3:
                            fragmentArr = new Fragment[]{new OnboardingFragment(), new UsercentricsConsentFragment(), new SubPageFragment(), new PageCompleteFragment()};
                            break;
                        case 4:
                            fragmentArr = new Fragment[]{new OnboardingFragment(), new UsercentricsConsentFragment()};
                            break;
                        case 5:
                            fragmentArr = new Fragment[]{new UsercentricsConsentFragment()};
                            break;
                        case 6:
                        case 7:
                            fragmentArr = new Fragment[]{new UcConsentFragment()};
                            break;
                        default:
                            // Unknown configurations get an empty array, which skips showNextPage
                            // and leaves pageCount as it was.
                            fragmentArr = new Fragment[0];
                            break;
                    }
                    onboardingIntroActivity.pages = fragmentArr;
                    if (fragmentArr.length != 0) {
                        int length = fragmentArr.length;
                        // pageCount excludes the last page except in configuration 4. Example:
                        // configuration 0 has 4 fragments and gets 3, configuration 4 has 2 and
                        // keeps 2, and configuration 5 has 1 and gets 0.
                        if (i != 4) {
                            length--;
                        }
                        onboardingIntroActivity.pageCount = length;
                        onboardingIntroActivity.showNextPage();
                    }
                    // Configuration 5 makes the skip button INVISIBLE (4), which keeps its space;
                    // 6 and 7 make the indicator GONE (8). The binding must exist by then, or this
                    // throws naming vb.
                    if (i == 5) {
                        ActivityBinding binding = onboardingIntroActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((TextView) binding.tvSkipbtn).setVisibility(4);
                    } else if (i == 6 || i == 7) {
                        ActivityBinding binding2 = onboardingIntroActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((ConstraintLayout) binding2.linearIndicator).setVisibility(8);
                    }
                }
            }
        }
        if (!this.initialized) {
            OnboardingStore onboardingStore2 = this.onboardingRepository;
            if (onboardingStore2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepository");
                throw null;
            }
            // Zeroes both the elapsed seconds and the start time, only on this presenter's first
            // attach.
            onboardingStore2.elapsedSeconds = 0.0d;
            onboardingStore2.startTimeMillis = 0L;
            this.initialized = true;
        }
        ConsentManager consentManager = this.userConsentRepository;
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userConsentRepository");
            throw null;
        }
        // Subscribed on every attach; ErrorCallback mode 21 wrapped in CallbackConsumer mode 22,
        // and EmptyAction mode 15, are handed to the subscriber, and this presenter goes into the
        // first so that results reach it.
        Le.d_2 subscribed = consentManager.createConsentObservable().g(if_.f_2.b);
        ze.d_2 mainScheduler = ze.b_2.a();
        xe.r_2 observableFlow = new Le.d_2(subscribed, 2, mainScheduler);
        ErrorCallback errorCallback = new ErrorCallback(21, this);
        CallbackConsumer callbackConsumer = new CallbackConsumer(errorCallback, 22);
        EmptyAction emptyAction = new EmptyAction(15);
        observableFlow.e(new Ge.b_2(callbackConsumer, 1, emptyAction));
        // Registration is last, so an exception above leaves the presenter off the bus; attaching
        // twice without detachView makes EventBus throw because the presenter is already
        // registered.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public final void onEvent(NavigationEvent navigationEvent) {
        Navigator navigator = this.navigator;
        Object view = this.view;
        // Dereferences navigator so that a null navigator fails before the static call is made.
        navigator.getClass();
        Navigator.openMaintenanceMode(view);
    }
}
