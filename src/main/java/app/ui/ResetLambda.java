/*
 * Closes the favorites onboarding flow. Whatever $arity it was built with, invoke() asks the
 * owner's FavoritesOnboardingPresenter to send its close result and then returns Unit.
 */
package app.ui;

import app.presenter2.FavoritesOnboardingPresenter;

public final class ResetLambda extends kotlin.jvm.internal.Lambda<Object> implements functions.ErrorListener {

    /**
     * Set at construction, but every value leads to the same sendCloseResult call.
     */
    public final int $arity;
    public final SubPageFragment2 owner;

    public ResetLambda(SubPageFragment2 subPageFragment2, int i) {
        super(0);
        this.$arity = i;
        this.owner = subPageFragment2;
    }

    @Override
    public final Object invoke() {
        int i = this.$arity;
        // The owner's presenter must be a FavoritesOnboardingPresenter, or the cast in each branch
        // throws ClassCastException.
        SubPageFragment2 subPageFragment2 = this.owner;
        switch (i) {
            case 0:
                ((FavoritesOnboardingPresenter) subPageFragment2.presenterHolder.getPresenter()).sendCloseResult();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((FavoritesOnboardingPresenter) subPageFragment2.presenterHolder.getPresenter()).sendCloseResult();
                return kotlin.Unit.INSTANCE;
            default:
                ((FavoritesOnboardingPresenter) subPageFragment2.presenterHolder.getPresenter()).sendCloseResult();
                return kotlin.Unit.INSTANCE;
        }
    }
}
