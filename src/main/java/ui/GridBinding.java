package ui;

import app.shopping.SignInPresenter;

import com.velvalix.app.model.Configuration;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

/**
 * Receives the profile that the SevenPass sign-in loads once the configuration has arrived (kind
 * 11) and ends that sign-in: a loaded profile completes the auth callback, a failure hands its
 * error to it. The profile itself has already been stored by the profile load.
 */
public final class GridBinding implements xe.s_2 {
    public final Configuration configuration;
    public final SignInPresenter presenter;
    public final He.a_2 callback;
    public final int kind;
    private Disposable disposable;
    private boolean disposed;

    public GridBinding(Configuration configuration, SignInPresenter presenter, He.a_2 callback, int kind) {
        this.configuration = configuration;
        this.presenter = presenter;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        if (disposed) {
            return;
        }
        SignInPresenter.invokeSuccess(this.callback);
    }

    @Override
    public void onError(Throwable error) {
        tryOnError(error);
    }

    @Override
    public boolean tryOnError(Throwable error) {
        if (disposed) {
            return false;
        }
        SignInPresenter.invokeError(this.callback, error);
        return true;
    }

    @Override
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void setCancellable(Cancellable cancellable) {
        setDisposable(Disposable.fromAction(cancellable::cancel));
    }

    @Override
    public boolean isDisposed() {
        return disposed || (disposable != null && disposable.isDisposed());
    }

    @Override
    public boolean d() {
        return isDisposed();
    }
}
