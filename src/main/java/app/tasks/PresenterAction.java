package app.tasks;

import app.presenter2.LegalInfoPresenter;
import app.shopping.ConsentManager;

/**
 * The callback the consent banner calls with the user's answer; kind picks what follows. Kind 18
 * (the consent settings opened from the info and legal page): the consents of the LegalInfoPresenter
 * are published again, so the choices made in the banner take effect.
 */
public final class PresenterAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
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
            ConsentManager consents = ((LegalInfoPresenter) this.target).mLegalRepository;
            if (consents != null) {
                consents.publishConsents();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
