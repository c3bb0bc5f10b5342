package support;

import app.shopping.SignInPresenter;

import com.velvalix.app.model.UserProfile;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

/**
 * Receives the profile that a session check loaded and hands the check on: kind 16 checks the
 * profile's accepted terms version (-1 when it has none) against the current one for the emitter
 * that waits for the result. Failures and disposal are the emitter's.
 */
public final class ForwardingEmitter implements xe.s_2 {
    public final SignInPresenter presenter;
    public final Le.a_2 emitter;
    public final boolean revokeOnError;
    public final int kind;

    public ForwardingEmitter(SignInPresenter presenter, Le.a_2 emitter, boolean revokeOnError, int kind) {
        this.presenter = presenter;
        this.emitter = emitter;
        this.revokeOnError = revokeOnError;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        UserProfile profile = (UserProfile) value;
        Integer accepted = profile != null ? profile.getAcceptedTermsVersion() : null;
        this.presenter.checkTermsVersion(this.emitter, accepted != null ? accepted : -1);
    }

    @Override
    public void onError(Throwable error) {
        this.emitter.onError(error);
    }

    @Override
    public boolean tryOnError(Throwable error) {
        return this.emitter.tryOnError(error);
    }

    @Override
    public void setDisposable(Disposable disposable) {
        this.emitter.setDisposable(disposable);
    }

    @Override
    public void setCancellable(Cancellable cancellable) {
        this.emitter.setCancellable(cancellable);
    }

    @Override
    public boolean isDisposed() {
        return this.emitter.isDisposed();
    }

    @Override
    public boolean d() {
        return this.emitter.d();
    }
}
