/*
 * Groups several sign-in and deal callbacks in one class; the kind field set at construction picks
 * the branch that k, n and onFailure run, while f ignores it. Each reactive branch gets a request
 * from the presenter's APIClient, wraps it and subscribes handlers that report back through the
 * given emitter or the presenter. The branch that restores a stored auth session reads its
 * serialized state from the presenter's prefs and revokes access when it is missing or unreadable.
 * Failures are reported as new exceptions with fixed messages sent to one of the presenter's
 * callbacks.
 */
package app.shopping;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;

import auth.AuthService;
import auth.AuthSession;

public final class AuthFlowCallback implements z4.c_2, xe.u_2, xe.d_2, z4.d_2 {
    // Selects which callback behaviour this instance provides.
    public final int kind;
    public final SignInPresenter presenter;

    public AuthFlowCallback(SignInPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    /**
     * Runs the same deal fetch for every kind, subscribing two CallbackAdapter handlers that each
     * hold a ConsentCallbacks2 around the same emitter, with selector 3 or 4, so both handlers
     * report to that one emitter.
     */
    @Override
    public void f(Le.a_2 emitter) {
        Le.d_2 single = ((APIClient) presenter.getApiClient()).fetchDeals().g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 observed = new Le.d_2(single, 2, mainThread);
        ConsentCallbacks2 consentCallbacks2 = new ConsentCallbacks2(emitter, 3);
        CallbackAdapter callbackDispatcher = new CallbackAdapter(14, consentCallbacks2);
        ConsentCallbacks2 consentCallbacks22 = new ConsentCallbacks2(emitter, 4);
        observed.d(callbackDispatcher, new CallbackAdapter(15, consentCallbacks22));
    }

    /**
     * Kind 0 attaches a SignInResultHandler to the task and passes a new AuthFlowCallback of kind
     * 7; because 7 matches no case label, that instance takes the default branch of k, n and
     * onFailure. Every other kind starts the request below instead.
     */
    @Override
    public void k(z4.n_2 task) {
        switch (kind) {
            case 0:
                {
                    SignInPresenter presenter = this.presenter;
                    SignInResultHandler resultHandler = new SignInResultHandler(presenter, 4);
                    CallbackAdapter callbackDispatcher = new CallbackAdapter(25, resultHandler);
                    task.f(z4.i_2.a, callbackDispatcher);
                    task.e(new AuthFlowCallback(presenter, 7));
                    return;
                }
            default:
                {
                    SignInPresenter presenter = this.presenter;
                    APIClient aPIClient = (APIClient) presenter.getApiClient();
                    He.f_2 request = aPIClient.newSingleRequest(2, false, new ApiRequestTask(aPIClient, 17)).g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.a_2 observed = new He.f_2(request, mainThread, 1);
                    AuthCancelRunnable authCancelRunnable = new AuthCancelRunnable(presenter, 2);
                    SignInResultHandler resultHandler = new SignInResultHandler(presenter, 6);
                    CallbackAdapter callbackDispatcher = new CallbackAdapter(26, resultHandler);
                    observed.e(new Ge.b_2(callbackDispatcher, 0, authCancelRunnable));
                    AppPreferences globalPrefs = presenter.globalPrefs;
                    // This write does not read the request's result; it runs as soon as e returns.
                    globalPrefs.prefs.putString("mg_user_support_key", null);
                    return;
                }
        }
    }

    /**
     * Kind 3 restores the stored session and hands it to performAction with an AuthResultCallback;
     * other kinds fetch deals and route the two handlers to SevenPassSignInCallback and
     * ErrorForwarder, both tied to the emitter.
     */
    @Override
    public void n(He.a_2 emitter) {
        try {
            switch (kind) {
                case 3:
                    {
                        SignInPresenter presenter = this.presenter;
                        AuthService authService = new AuthService(presenter.context);
                        String authStateJson = presenter.prefs.getString("seven_pass_auth_state", null);
                        if (authStateJson == null) {
                            // Access is revoked here whatever the caller wants, and the
                            // sign-in-in-progress flag is never touched, unlike the session
                            // restore in UserSessionTask.
                            presenter.revokeAccess();
                            SignInPresenter.invokeError(emitter, new RuntimeException("Problem reading authState from persistent storage."));
                        } else {
                            AuthSession authState;
                            try {
                                authState = AuthSession.deserialize(authStateJson);
                            } catch (Exception e) {
                                presenter.revokeAccess();
                                SignInPresenter.invokeError(emitter, new RuntimeException("Problem reading authState from persistent storage."));
                                // Without this return, performAction would be called with an unassigned
                                // authState.
                                return;
                            }
                            authState.performAction(authService, new AuthResultCallback(presenter, emitter, authState));
                        }
                        return;
                    }
                default:
                    {
                        SignInPresenter presenter = this.presenter;
                        Le.d_2 single = ((APIClient) presenter.getApiClient()).fetchDeals().g(if_.f_2.b);
                        ze.d_2 mainThread = ze.b_2.a();
                        xe.r_2 observed = new Le.d_2(single, 2, mainThread);
                        SevenPassSignInCallback successAction = new SevenPassSignInCallback(presenter, emitter, 4);
                        CallbackAdapter callbackDispatcher = new CallbackAdapter(27, successAction);
                        ErrorForwarder errorAction = new ErrorForwarder(emitter, 24);
                        observed.d(callbackDispatcher, new CallbackAdapter(28, errorAction));
                        return;
                    }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so no value is returned; the throw keyword only lets the
            // compiler see that the catch block ends.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The incoming exception is not passed on: kind 5 sends a fixed sign-out message to
     * defaultCallback, and any other kind, including the kind 7 instance made in k, sends a fixed
     * sign-in message to googleCallback.
     */
    @Override
    public void onFailure(Exception exc) {
        switch (kind) {
            case 5:
                {
                    SignInPresenter presenter = this.presenter;
                    SignInPresenter.invokeError(presenter.defaultCallback, new Exception("Failed to sign out."));
                    return;
                }
            default:
                SignInPresenter.invokeError(this.presenter.googleCallback, new Exception("Failed to sign in."));
                return;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
