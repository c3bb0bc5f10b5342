/*
 * Requests the device location for a DefaultLocationFragment while it is attached, and can close
 * the sub page through a fragment result. attachView subscribes a Ge.c_2 observer to
 * LocationRepository.observeLocation and keeps it in locationSubscription. detachView disposes
 * that subscription.
 */
package app.presenter2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.velvalix.app.repository.model.LocationData;

import app.integration.ErrorCallback;
import app.presenter3.InjectablePresenter;
import app.shopping.TrackingRepository;
import app.shopping.LocationRepository;
import app.shopping.OnboardingStore;
import app.ui.DefaultLocationFragment;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class LocationPresenter extends InjectablePresenter {
    public LocationRepository locationRepository;
    public OnboardingStore onboardingStore;
    public LocationData location;
    public Ge.c_2 locationSubscription;
    public TrackingRepository trackingRepository;

    @Override
    public final void attachView(Object obj) {
        requestLocation();
    }

    @Override
    public final void detachView() {
        Ge.c_2 disposable = this.locationSubscription;
        // Skips disposal when nothing was subscribed or when d() already returns true.
        if (disposable == null || disposable.d()) {
            return;
        }
        Ge.c_2 disposable2 = this.locationSubscription;
        kotlin.jvm.internal.Intrinsics.checkNotNull(disposable2);
        DisposableHelper.dispose(disposable2);
    }

    public final void requestLocation() {
        Context context;
        DefaultLocationFragment fragment = (DefaultLocationFragment) this.view;
        // Needs both an attached fragment and its context. Without them no subscription is made
        // and locationSubscription keeps its earlier value.
        if (fragment == null || (context = fragment.getContext()) == null) {
            return;
        }
        LocationRepository locationRepository = this.locationRepository;
        if (locationRepository != null) {
            xe.i_2 locationSource = locationRepository.observeLocation(context);
            // Values reach ErrorCallback code 22 through CallbackConsumer code 23, and EmptyAction
            // code 16 is passed as the second handler.
            Ge.c_2 observer = new Ge.c_2(new CallbackConsumer(new ErrorCallback(22, this), 23), new EmptyAction(16));
            locationSource.c(observer);
            this.locationSubscription = observer;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationRepository");
            throw null;
        }
    }

    public final void closeSubPage() {
        DefaultLocationFragment fragment = (DefaultLocationFragment) this.view;
        if (fragment != null) {
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            lf.h_2[] pairs = new lf.h_2[1];
            pairs[0] = new lf.h_2("subPageActionCloseKey", Boolean.TRUE);
            // The parent fragment manager receives the single pair subPageActionCloseKey = true
            // under the result key "requestKey".
            parentFragmentManager.setFragmentResult("requestKey", l4.V4_2.a(pairs));
        }
    }
}
