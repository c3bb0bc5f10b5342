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
     * Every mode completes presenter.defaultCallback (the sign-out emitter), so the mode value does not change the
     * outcome. A null emitter is skipped.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                SignInPresenter presenter = this.presenter;
                SignInPresenter.invokeSuccess(presenter.defaultCallback);
                return;
            }
            case 1: {
                SignInPresenter presenter = this.presenter;
                SignInPresenter.invokeSuccess(presenter.defaultCallback);
                return;
            }
            default: {
                SignInPresenter presenter = this.presenter;
                SignInPresenter.invokeSuccess(presenter.defaultCallback);
                return;
            }
        }
    }
}
