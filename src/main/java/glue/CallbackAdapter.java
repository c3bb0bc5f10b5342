package glue;

import app.shopping.AuthFlowCallback;
import app.shopping.SignInPresenter;
import app.shopping.SignInResultHandler;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * The end of a Facebook login started by the sign-in handler (kind 17). A successful login runs
 * the flow's follow-up request (the flow callback as a completable source) and then finishes the
 * Facebook sign-in; a cancelled or failed login goes to the presenter's Facebook callback as an
 * error.
 */
public final class CallbackAdapter implements FacebookCallback<LoginResult> {
    public final Object target;
    public final int kind;
    public final SignInPresenter presenter;

    public CallbackAdapter(Object target, int kind, SignInPresenter presenter) {
        this.target = target;
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginResult result) {
        SignInResultHandler onSignedIn = new SignInResultHandler(presenter, 0);
        SignInResultHandler onFailed = new SignInResultHandler(presenter, 1);
        xe.a_2 followUp = new He.b_2(0, (AuthFlowCallback) target).g(if_.f_2.b);
        xe.a_2 observed = new He.f_2(followUp, ze.b_2.a(), 1);
        observed.e(new Ge.b_2(new app.shopping.CallbackAdapter(26, onFailed), 0,
                (tasks.Task) () -> onSignedIn.invoke(Boolean.FALSE)));
    }

    @Override
    public void onCancel() {
        new SignInResultHandler(presenter, 1).invoke(new Exception("Facebook sign in cancelled."));
    }

    @Override
    public void onError(FacebookException error) {
        new SignInResultHandler(presenter, 1).invoke(error);
    }
}
