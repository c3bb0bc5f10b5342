package app.shopping;

import android.accounts.Account;
import android.content.Context;

import callbacks.SignInSuccessAction;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import j4.L3_2;

import java.util.Date;
import java.util.HashSet;

import app.prefs.PreferenceStore;
import support.ForwardingEmitter;

/**
 * Session check run through an emitter. The kind field is set only by which constructor is used.
 */
public final class UserSessionTask implements xe.u_2 {
    // Selects which callback behaviour this instance provides.
    public final int kind;
    public final SignInPresenter presenter;
    public final boolean revokeOnError;

    /**
     * Argument order matters: (presenter, flag) gives kind 1, while (flag, presenter) gives kind
     * 0.
     */
    public UserSessionTask(SignInPresenter presenter, boolean revokeOnError) {
        this.revokeOnError = revokeOnError;
        this.kind = 1;
        this.presenter = presenter;
    }

    public UserSessionTask(boolean revokeOnError, SignInPresenter presenter) {
        this.kind = 0;
        this.revokeOnError = revokeOnError;
        this.presenter = presenter;
    }

    @Override
    public final void f(Le.a_2 emitter) {
        try {
            switch (kind) {
                case 0:
                    {
                        SignInPresenter presenter = this.presenter;
                        // Kind 0 either loads the profile or checks terms. The stored terms
                        // version is -1 when none was saved.
                        if (this.revokeOnError) {
                            presenter.loadProfile(new ForwardingEmitter(presenter, emitter, false, 16), false);
                        } else {
                            presenter.checkTermsVersion(emitter, presenter.prefs.getInt("user_accepted_terms_version", -1));
                        }
                        return;
                    }
                default:
                    {
                        SignInPresenter presenter = this.presenter;
                        boolean revokeOnError = this.revokeOnError;
                        // Callers that are not signed in get the "Not signed in." error and
                        // nothing else.
                        if (presenter.isSignedIn()) {
                            int userState = presenter.prefs.getInt("user_state", 0);
                            // user_state 1, 2 and 6 each select a sign-in path. Any other value
                            // only calls getApiClient and never signals the emitter.
                            int signInRequired = 1;
                            if (userState == 1) {
                                // Wait until no other sign-in is running.
                                try {
                                    // This polls every millisecond until the other sign-in clears
                                    // the flag. An interrupt ends the wait early and the flag is
                                    // still set below.
                                    while (presenter.signInInProgress) {
                                        Thread.sleep(1L);
                                    }
                                } catch (InterruptedException e) {}
                                // Every path must clear this flag when done, directly or through
                                // the callback it hands on. Otherwise later waits loop forever.
                                presenter.signInInProgress = true;
                                // The state is read again because it may have changed while
                                // waiting.
                                if (presenter.prefs.getInt("user_state", 0) == 1) {
                                    Date accessTokenDate = AccessToken.l;
                                    AccessToken token = L3_2.b();
                                    if (token != null && !new Date().after(token.a) && (Profile) K2.h_2.f.c().c != null) {
                                        presenter.loadProfile(emitter, revokeOnError);
                                        presenter.signInInProgress = false;
                                        return;
                                    }
                                }
                                Date accessTokenDate = AccessToken.l;
                                AccessToken token = L3_2.b();
                                // An unexpired token reaching this point means the profile check
                                // failed or the state is no longer 1, and both count as an invalid
                                // session.
                                if (token != null && !new Date().after(token.a)) {
                                    if (revokeOnError) {
                                        presenter.revokeAccess();
                                    }
                                    emitter.b(new RuntimeException("Facebook sign in invalid."));
                                    presenter.signInInProgress = false;
                                } else {
                                    PreferenceStore profileCallback = new PreferenceStore(emitter, presenter, revokeOnError);
                                    K2.f_2.f.b().a(profileCallback);
                                }
                            } else if (presenter.prefs.getInt("user_state", 0) == 2) {
                                try {
                                    while (presenter.signInInProgress) {
                                        Thread.sleep(1L);
                                    }
                                } catch (InterruptedException e) {}
                                presenter.signInInProgress = true;
                                G3.a_2 signInClient = j4.f0_2.a(presenter.context, SignInPresenter.buildGoogleSignInOptions());
                                L3.M_2 apiClient = signInClient.h;
                                Context context = signInClient.a;
                                GoogleSignInOptions options = (GoogleSignInOptions) signInClient.d;
                                // signInRequired stays 1 only when e() returns 3. In that case no
                                // silent attempt is made.
                                if (signInClient.e() != 3) {
                                    signInRequired = 0;
                                }
                                Gc.q_2 logger = H3.i_2.a;
                                logger.a("silentSignIn()");
                                logger.a("getEligibleSavedSignInResult()");
                                M3.y_2.j(options);
                                H3.j optionsStorage;
                                H3.j optionsStorageRef = optionsStorage = H3.j.x(context);
                                GoogleSignInOptions savedOptions;
                                synchronized (optionsStorage) {
                                    savedOptions = (GoogleSignInOptions) optionsStorageRef.c;
                                }
                                G3.c_2 savedResult;
                                if (savedOptions != null) {
                                    Account savedAccount = savedOptions.c;
                                    Account requestedAccount = options.c;
                                    // A saved result is reused only if all of these hold: the
                                    // accounts match (both null counts), options.e is false, and
                                    // options.d is unset or both d values and g agree. The saved
                                    // f() set must also contain every requested entry.
                                    if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount)) && !options.e && ((!options.d
                                            || savedOptions.d && M3.y_2.n(options.g, savedOptions.g))
                                            && new HashSet<>(savedOptions.f()).containsAll(new HashSet<>(options.f())))) {
                                        H3.j accountStorage;
                                        H3.j accountStorageRef = accountStorage = H3.j.x(context);
                                        GoogleSignInAccount savedSignInAccount;
                                        synchronized (accountStorage) {
                                            savedSignInAccount = (GoogleSignInAccount) accountStorageRef.b;
                                        }
                                        // h is in seconds, and the saved account must stay valid
                                        // 300 more seconds. For example, h = 1000 is accepted only
                                        // while now is below 700.
                                        if (savedSignInAccount != null && System.currentTimeMillis() / 1000L < savedSignInAccount.h + -300L) {
                                            savedResult = new G3.c_2(savedSignInAccount, Status.e);
                                        } else {
                                            savedResult = null;
                                        }
                                    } else {
                                        savedResult = null;
                                    }
                                } else {
                                    savedResult = null;
                                }
                                L3.m_2 pendingResult;
                                // Order: an eligible saved result first, then a ready-made status
                                // 4 result when sign-in is required, and a silent attempt last.
                                if (savedResult != null) {
                                    logger.a("Eligible saved sign in result found");
                                    BasePendingResult result = new K3.r_2(apiClient, 0);
                                    result.g(savedResult);
                                    pendingResult = new L3.m_2(result);
                                } else if (signInRequired != 0) {
                                    G3.c_2 requiredResult = new G3.c_2(null, new Status(4, null, null, null));
                                    BasePendingResult result = new K3.r_2(apiClient, 0);
                                    result.g(requiredResult);
                                    pendingResult = new L3.m_2(result);
                                } else {
                                    logger.a("trySilentSignIn()");
                                    H3.f_2 silentSignIn = new H3.f_2(apiClient, context, options);
                                    apiClient.b.b(0, silentSignIn);
                                    pendingResult = new L3.m_2(silentSignIn);
                                }
                                G3.f_2 resultConverter = G3.a_2.k;
                                z4.h_2 taskSource = new z4.h_2();
                                M3.r_2 resultListener = new M3.r_2(pendingResult, taskSource, resultConverter);
                                pendingResult.a.b(resultListener);
                                z4.n_2 task = taskSource.a;
                                if (task != null) {
                                    SignInSuccessAction successAction = new SignInSuccessAction(presenter, emitter, revokeOnError, 4);
                                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(18, successAction);
                                    task.f(z4.i_2.a, callbackDispatcher);
                                    task.e(new SilentSignInFailureListener(emitter, presenter, revokeOnError));
                                }
                            } else if (presenter.prefs.getInt("user_state", 0) == 6) {
                                try {
                                    while (presenter.signInInProgress) {
                                        Thread.sleep(1L);
                                    }
                                } catch (InterruptedException e) {}
                                presenter.signInInProgress = true;
                                Aa.w_2 authService = new Aa.w_2(presenter.context);
                                // Unlike AuthFlowCallback kind 3, revocation here depends on
                                // revokeOnError, and the flag is cleared on every early exit.
                                String authStateJson = presenter.prefs.getString("seven_pass_auth_state", null);
                                if (authStateJson == null) {
                                    if (revokeOnError) {
                                        presenter.revokeAccess();
                                    }
                                    emitter.b(new RuntimeException("Problem reading authState from persistent storage."));
                                    presenter.signInInProgress = false;
                                } else {
                                    J9.b_2 authState;
                                    try {
                                        authState = J9.b_2.e(authStateJson);
                                    } catch (Exception e) {
                                        if (revokeOnError) {
                                            presenter.revokeAccess();
                                        }
                                        emitter.b(new RuntimeException("Problem reading authState from persistent storage."));
                                        presenter.signInInProgress = false;
                                        return;
                                    }
                                    // When c() is true, h refreshes the state and
                                    // AuthStateCallback saves it and clears the flag. Otherwise
                                    // the profile is loaded with the stored state.
                                    if (authState.c()) {
                                        authState.h(authService, new AuthStateCallback(revokeOnError, presenter, emitter, authState));
                                    } else {
                                        presenter.loadProfile(emitter, revokeOnError);
                                        presenter.signInInProgress = false;
                                    }
                                }
                            } else {
                                presenter.getApiClient();
                            }
                        } else {
                            emitter.b(new Exception("Not signed in."));
                        }
                        return;
                    }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
