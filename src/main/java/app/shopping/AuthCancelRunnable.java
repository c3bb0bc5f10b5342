package app.shopping;

import tasks.Task;

public final class AuthCancelRunnable implements Task {

    public final int mode;
    public final SignInPresenter presenter;

    public AuthCancelRunnable(SignInPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    /**
     * Every mode completes presenter.signOutEmitter, so the mode value does not change the
     * outcome. An emitter must already be stored there.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                SignInPresenter presenter = this.presenter;
                SignInPresenter.emitComplete(presenter.signOutEmitter);
                return;
            }
            case 1: {
                SignInPresenter presenter = this.presenter;
                SignInPresenter.emitComplete(presenter.signOutEmitter);
                return;
            }
            default: {
                SignInPresenter presenter = this.presenter;
                SignInPresenter.emitComplete(presenter.signOutEmitter);
                return;
            }
        }
    }
}
