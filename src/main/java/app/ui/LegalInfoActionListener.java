/*
 * Routes legal-info screen actions to the LegalInfoPresenter of the given activity, with the int
 * mode picking one of four actions. Mode 0, mode 1 and any other value open legal content through
 * Navigator with codes 102, 100 and 101, passing the presenter's view. Mode 2 instead asks the
 * presenter's consent manager to load consents. The presenter is fetched again from the activity's
 * presenter delegate on every call.
 */
package app.ui;

import com.velvalix.app.ui.LegalInfoActivity;

import base.AdFlightHolder;
import app.callback.Callback;
import app.navigation.Navigator;
import app.presenter2.DispatchingConsumer;
import app.presenter2.LegalInfoPresenter;
import app.shopping.ConsentManager;
import kotlin.jvm.internal.Intrinsics;

public final class LegalInfoActionListener implements Callback {
    public final int mode;
    public final LegalInfoActivity activity;

    public LegalInfoActionListener(LegalInfoActivity legalInfoActivity, int i) {
        this.mode = i;
        this.activity = legalInfoActivity;
    }

    @Override // app.callback.Callback
    public final void onAction() {
        AdFlightHolder host = this.activity;
        switch (this.mode) {
            case 0:
                int i = LegalInfoActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(host, "this$0");
                LegalInfoPresenter presenter = (LegalInfoPresenter) host.presenterDelegate.getPresenter();
                Navigator navigationManager = presenter.navigator;
                Object view = presenter.view;
                // The getClass() call works as a null check on the navigator: openLegalContent is
                // static, yet a null navigator still throws NullPointerException here.
                navigationManager.getClass();
                Navigator.openLegalContent(102, view);
                return;
            case 1:
                int i2 = LegalInfoActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(host, "this$0");
                LegalInfoPresenter presenter2 = (LegalInfoPresenter) host.presenterDelegate.getPresenter();
                Navigator navigationManager2 = presenter2.navigator;
                Object view2 = presenter2.view;
                navigationManager2.getClass();
                Navigator.openLegalContent(100, view2);
                return;
            case 2:
                int i3 = LegalInfoActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(host, "this$0");
                LegalInfoPresenter presenter3 = (LegalInfoPresenter) host.presenterDelegate.getPresenter();
                ConsentManager consentManager = presenter3.mLegalRepository;
                if (consentManager != null) {
                    // Loading is handed a DispatchingConsumer built from 13 and the presenter;
                    // this listener does nothing more after the call.
                    consentManager.loadConsents(new DispatchingConsumer(13, presenter3));
                    return;
                }
                // A null consent manager ends the action with UninitializedPropertyAccessException
                // naming "mUserConsentRepository"; the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mUserConsentRepository");
                throw null;
            default:
                int i4 = LegalInfoActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(host, "this$0");
                LegalInfoPresenter presenter4 = (LegalInfoPresenter) host.presenterDelegate.getPresenter();
                Navigator navigationManager3 = presenter4.navigator;
                Object view3 = presenter4.view;
                navigationManager3.getClass();
                Navigator.openLegalContent(101, view3);
                return;
        }
    }
}
