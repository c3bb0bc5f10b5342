/*
 * Forwards a received value to a callback object chosen by an integer kind. The same instance can
 * also act as an ActionHandler for the consent settings page. Each kind casts the stored target to
 * one expected type and calls its invoke, so the kind and the target type have to be paired when
 * the object is built. Kind 13 ignores the value and instead tracks the settings page and opens
 * consent settings, which only works with a LegalInfoPresenter target.
 */
package app.presenter2;

import app.actions.ActionHandler;
import app.automation.ResultCallback;
import app.callbacks.BranchedLambda;
import app.navigation.Navigator;
import app.shopping.TrackingRepository;
import app.tasks.PresenterAction;
import screens.LegalInfoView;

import com.velvalix.app.repository.model.AppTrackingEvent;

public final class DispatchingConsumer implements Ce.c_2, ActionHandler {
    public final int kind;
    /**
     * Typed only as Object, so a target that doesn't match its kind fails with ClassCastException
     * in accept, not when the object is built.
     */
    public final Object target;

    public DispatchingConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Several kinds share a target type and differ only by the number. Every kind above 28
        // and negative values fall to the default MainScreenCallback cast.
        switch (this.kind) {
            case 0:
                ((BranchedLambda) this.target).invoke(obj);
                return;
            case 1:
                ((LeafletPageObserver) this.target).invoke(obj);
                return;
            case 2:
                ((BranchedLambda) this.target).invoke(obj);
                return;
            case 3:
                ((LeafletPageObserver) this.target).invoke(obj);
                return;
            case 4:
                ((OfferReferenceLeafletHandler) this.target).invoke(obj);
                return;
            case 5:
                ((LeafletPageObserver) this.target).invoke(obj);
                return;
            case 6:
                ((LeafletResultsHandler) this.target).invoke(obj);
                return;
            case 7:
                ((LeafletErrorHandler) this.target).invoke(obj);
                return;
            case 8:
                ((LeafletResultsHandler) this.target).invoke(obj);
                return;
            case 9:
                ((LeafletResultsHandler) this.target).invoke(obj);
                return;
            case 10:
                ((LeafletErrorHandler) this.target).invoke(obj);
                return;
            case 11:
                ((LeafletErrorHandler) this.target).invoke(obj);
                return;
            case 12:
                ((LeafletErrorHandler) this.target).invoke(obj);
                return;
            case 13:
                // The consents of the info and legal page are loaded: the consent settings open.
                trackSettingsPage();
                return;
            case 14:
                ((LocationSetLambda) this.target).invoke(obj);
                return;
            case 15:
                ((BranchedLambda) this.target).invoke(obj);
                return;
            case 16:
                ((LocationSetLambda) this.target).invoke(obj);
                return;
            case 17:
                ((LocationSetLambda) this.target).invoke(obj);
                return;
            case 18:
                ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
                return;
            case 19:
                ((ResultCallback) this.target).invoke(obj);
                return;
            case 20:
                ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
                return;
            case 21:
                ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
                return;
            case 22:
                ((MainScreenCallback) this.target).invoke(obj);
                return;
            case 23:
                ((MainScreenCallback) this.target).invoke(obj);
                return;
            case 24:
                ((MainScreenCallback) this.target).invoke(obj);
                return;
            case 25:
                ((MainScreenCallback) this.target).invoke(obj);
                return;
            case 26:
                ((MainScreenCallback) this.target).invoke(obj);
                return;
            case 27:
                ((MainScreenCallback) this.target).invoke(obj);
                return;
            case 28:
                ((MainScreenCallback) this.target).invoke(obj);
                return;
            default:
                ((MainScreenCallback) this.target).invoke(obj);
                return;
        }
    }

    /**
     * Only valid when the target is a LegalInfoPresenter. Any other kind of target makes this cast
     * throw.
     */
    @Override
    public void trackSettingsPage() {
        LegalInfoPresenter presenter = (LegalInfoPresenter) this.target;
        TrackingRepository tracker = presenter.mTrackingRepository;
        LegalInfoView view;
        // Event 9300 is labeled "Settings CMP L2 page" and carries the view's simple class name,
        // or null when no view is attached.
        tracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Settings CMP L2 page",
                (view = (LegalInfoView) presenter.view) != null ? view.getClass().getSimpleName() : null));
        // The view is read again here and passed on even if it is null; openConsentSettings
        // decides what to do with it.
        Object currentView = presenter.view;
        // Kind 18 ties the resulting action back to this presenter, so the settings flow can
        // report back to it.
        PresenterAction action = new PresenterAction(18, presenter);
        Navigator.openConsentSettings(action, currentView);
    }
}
