package app.tasks;

import app.presenter2.SettingsPresenter2;
import app.shopping.ConsentManager;

/**
 * The callback the consent banner calls with the user's answer; kind picks what follows. Kind 18
 * (the consent settings page): the consents of a SettingsPresenter2 are published again, so the
 * choices made in the banner take effect. Kind 13 (the info and legal page) needs no follow-up.
 */
public final class PresenterAction extends zf.m_2 implements yf.l_2 {
    public final int kind;
    public final Object target;

    public PresenterAction(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object response) {
        if (this.kind == 18) {
            ConsentManager consents = ((SettingsPresenter2) this.target).mUserConsentRepository;
            if (consents != null) {
                consents.publishConsents();
            }
        }
        return lf.x_2.a;
    }
}
