/*
 * Restores or checks a user's session and reports the outcome through an emitter. Kind 0 either
 * loads the profile or checks the accepted terms version; kind 1 picks a provider from the stored
 * user_state and signs in with it again. Before each provider path the thread waits under a static
 * lock until the presenter's signInInProgress flag is clear, then sets it, so among these paths
 * only one sign-in runs at a time across instances. The flag is cleared when a path ends on this
 * thread and stays set when the path hands off to an asynchronous callback.
 */
package app.shopping;

import android.accounts.Account;
import android.content.Context;

import callbacks.SignInSuccessAction;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.Task;

import auth.AuthService;
import auth.AuthSession;

import java.util.Date;
import java.util.HashSet;

import app.prefs.PreferenceStore;
import support.ForwardingEmitter;

public final class UserSessionTask implements xe.u_2 {
    // Selects which callback behaviour this instance provides.
    public final int kind;
    public final SignInPresenter presenter;
    /**
     * In kind 0 this flag revokes nothing; it chooses between loading the profile and checking the
     * terms version.
     */
    public final boolean revokeOnError;
    // Guards the wait for and the setting of the sign-in flag.
    private static final Object SIGN_IN_LOCK = new Object();

    /**
     * The parameter order picks the kind: presenter first gives kind 1, the provider sign-in.
     */
    public UserSessionTask(SignInPresenter presenter, boolean revokeOnError) {
        this.revokeOnError = revokeOnError;
        this.kind = 1;
        this.presenter = presenter;
    }

    /**
     * Boolean first gives kind 0.
     */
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
                        if (this.revokeOnError) {
                            // The profile load is told not to revoke on error, and the emitter is
                            // wrapped in a ForwardingEmitter with selector 16.
                            presenter.loadProfile(new ForwardingEmitter(presenter, emitter, false, 16), false);
                        } else {
                            // Passes -1 when no accepted terms version has been stored.
                            presenter.checkTermsVersion(emitter, presenter.prefs.getInt("user_accepted_terms_version", -1));
                        }
                        return;
                    }
                default:
                    {
                        SignInPresenter presenter = this.presenter;
                        boolean revokeOnError = this.revokeOnError;
                        if (presenter.isSignedIn()) {
                            // user_state picks the provider: 1 takes the Facebook token path, 2
                            // Google silent sign-in, 6 the stored auth session; any other value
                            // only calls getApiClient and returns without signalling the emitter.
                            int userState = presenter.prefs.getInt("user_state", 0);
                            int signInRequired = 1;
                            if (userState == 1) {
                                // Wait until no other sign-in is running.
                                synchronized (SIGN_IN_LOCK) {
                                    try {
                                        // This polls every millisecond until the other sign-in clears
                                        // the flag. An interrupt ends the wait and reports an error
                                        // without setting the flag.
                                        while (presenter.signInInProgress) {
                                            Thread.sleep(1L);
                                        }
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                        emitter.b(e);
                                        return;
                                    }
                                    presenter.signInInProgress = true;
                                }
                                // user_state is read again after the wait, because it may have
                                // changed while this thread was blocked.
                                if (presenter.prefs.getInt("user_state", 0) == 1) {
                                    AccessToken.Companion accessTokenCompanion = AccessToken.Companion;
                                    AccessToken token = AccessToken.getCurrentAccessToken();
                                    // Example: for a token whose expiry has already passed, after
                                    // returns true, so this shortcut is skipped even when a
                                    // profile exists.
                                    if (token != null && !new Date().after(token.getExpires()) && Profile.getCurrentProfile() != null) {
                                        presenter.loadProfile(emitter, revokeOnError);
                                        presenter.signInInProgress = false;
                                        return;
                                    }
                                }
                                // Reached when the state changed, the token is missing or expired,
                                // or there is no current profile. A live token here means the
                                // profile or state check failed, which counts as an invalid
                                // sign-in; a missing or expired token is refreshed asynchronously
                                // instead.
                                AccessToken.Companion accessTokenCompanion = AccessToken.Companion;
                                AccessToken token = AccessToken.getCurrentAccessToken();
                                if (token != null && !new Date().after(token.getExpires())) {
                                    if (revokeOnError) {
                                        presenter.revokeAccess();
                                    }
                                    emitter.b(new RuntimeException("Facebook sign in invalid."));
                                    presenter.signInInProgress = false;
                                } else {
                                    TokenRefreshCallback profileCallback = new TokenRefreshCallback(emitter, presenter, revokeOnError);
                                    // This branch returns with the flag still set;
                                    // TokenRefreshCallback gets the emitter, presenter and revoke
                                    // choice for the result.
                                    AccessToken.refreshCurrentAccessTokenAsync(profileCallback);
                                }
                            } else if (presenter.prefs.getInt("user_state", 0) == 2) {
                                synchronized (SIGN_IN_LOCK) {
                                    try {
                                        while (presenter.signInInProgress) {
                                            Thread.sleep(1L);
                                        }
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                        emitter.b(e);
                                        return;
                                    }
                                    presenter.signInInProgress = true;
                                }
                                GoogleSignInClient signInClient = GoogleSignIn.getClient(presenter.context, SignInPresenter.buildGoogleSignInOptions());
                                // silentSignIn gives an eligible saved sign-in result first, a
                                // failure when sign-in is required, and tries a silent sign-in
                                // last.
                                Task task = signInClient.silentSignIn();
                                if (task != null) {
                                    // Both listeners get the emitter and the revoke choice, and
                                    // the method returns with the flag still set while the task
                                    // runs.
                                    SignInSuccessAction successAction = new SignInSuccessAction(presenter, emitter, revokeOnError, 4);
                                    CallbackAdapter callbackDispatcher = new CallbackAdapter(18, successAction);
                                    task.addOnSuccessListener(callbackDispatcher);
                                    task.addOnFailureListener(new FavoriteActionHandler(emitter, presenter, revokeOnError));
                                }
                            } else if (presenter.prefs.getInt("user_state", 0) == 6) {
                                synchronized (SIGN_IN_LOCK) {
                                    try {
                                        while (presenter.signInInProgress) {
                                            Thread.sleep(1L);
                                        }
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                        emitter.b(e);
                                        return;
                                    }
                                    presenter.signInInProgress = true;
                                }
                                AuthService authService = new AuthService(presenter.context);
                                String authStateJson = presenter.prefs.getString("seven_pass_auth_state", null);
                                // Unlike the kind 3 restore in AuthFlowCallback, access is revoked
                                // only when revokeOnError is set, and the flag is cleared on each
                                // failure.
                                if (authStateJson == null) {
                                    if (revokeOnError) {
                                        presenter.revokeAccess();
                                    }
                                    emitter.b(new RuntimeException("Problem reading authState from persistent storage."));
                                    presenter.signInInProgress = false;
                                } else {
                                    AuthSession authState;
                                    try {
                                        authState = AuthSession.deserialize(authStateJson);
                                    } catch (Exception e) {
                                        if (revokeOnError) {
                                            presenter.revokeAccess();
                                        }
                                        emitter.b(new RuntimeException("Problem reading authState from persistent storage."));
                                        presenter.signInInProgress = false;
                                        // The return is required because authState has no value
                                        // past this point.
                                        return;
                                    }
                                    // When a refresh is needed, performAction refreshes the state and
                                    // AuthStateCallback saves it and clears the flag. Otherwise
                                    // the profile is loaded with the stored state.
                                    if (authState.needsTokenRefresh()) {
                                        authState.performAction(authService, new AuthStateCallback(revokeOnError, presenter, emitter, authState));
                                    } else {
                                        presenter.loadProfile(emitter, revokeOnError);
                                        // The flag is cleared only after loadProfile returns, so a
                                        // waiting sign-in cannot begin during that call.
                                        presenter.signInInProgress = false;
                                    }
                                }
                            } else {
                                // The returned client is discarded, and the flag was never set on
                                // this path.
                                presenter.getApiClient();
                            }
                        } else {
                            // Not being signed in fails at once, before the lock or the flag is
                            // touched.
                            emitter.b(new Exception("Not signed in."));
                        }
                        return;
                    }
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unchanged; the throw keyword only tells the
            // compiler that the block ends.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
