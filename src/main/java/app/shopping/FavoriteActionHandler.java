/*
 * One class that serves three callback roles, and the meaning of owner, payload and forceRefresh
 * depends on the role. m continues a z4 task and reacts only to result 402. n is a completable
 * that sets a favorite's enabled flag through the API. onFailure ends a SignInPresenter sign-in
 * attempt. Each method casts the fields to its own types, so an instance must only be used in the
 * role it was built for.
 */
package app.shopping;

import android.content.Context;
import android.content.Intent;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.SetEnabledRequest;
import com.velvalix.app.model.FavoriteItem;

import app.presenter2.FavoriteAlertRunnable;
import app.presenter3.MultiCallback;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteActionHandler implements xe.d_2, z4.d_2, z4.a_2 {
    public final boolean forceRefresh;
    public final Object owner;
    public final Object payload;

    /**
     * Sign-in role: owner is the SignInPresenter and payload is the emitter that receives the
     * failure.
     */
    public FavoriteActionHandler(Le.a_2 callback, SignInPresenter authManager, boolean enableAlerts) {
        this.forceRefresh = enableAlerts;
        this.owner = authManager;
        this.payload = callback;
    }

    public FavoriteActionHandler(Object owner, Object payload, boolean forceRefresh) {
        this.owner = owner;
        this.payload = payload;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public Object m(z4.n_2 task) {
        // The Context owner, Intent payload and forceRefresh are used only when the task's result
        // is 402. Any other result, for example 200, returns the same task unchanged.
        return ((Integer) task.j()).intValue() == 402 ? i6.h_2.a((Context) this.owner, (Intent) this.payload, this.forceRefresh).g(new d1.b_2(0), new DialogClickListener2(26)) : task;
    }

    @Override
    public void n(He.a_2 completableEmitter) {
        FavoritesManager favoritesManager = (FavoritesManager) this.owner;
        Intrinsics.checkNotNullParameter(favoritesManager, "this$0");
        try {
            // If favorites cannot be loaded, the completable fails with that exception and no
            // request is sent.
            favoritesManager.ensureFavoritesLoaded();
        } catch (Exception e) {
            completableEmitter.e(e);
            return;
        }
        // payload is the favorite's id string. An unknown id fails with "Item not found." before
        // any network call.
        FavoriteItem favoriteById = favoritesManager.findFavorite((String) this.payload);
        if (favoriteById == null) {
            completableEmitter.e(new Exception("Item not found."));
            return;
        }
        APIClient apiClient = (APIClient) favoritesManager.getApiClient();
        int favoriteId = favoriteById.getFavoriteId();
        boolean enabled = this.forceRefresh;
        // Success goes to FavoriteAlertRunnable, which gets the item, the new flag and the
        // emitter. Errors reach the emitter through ErrorForwarder wrapped in MultiCallback(10).
        xe.a_2 request = apiClient.newSingleRequest(2, false, new SetEnabledRequest(favoriteId, 0, apiClient, enabled));
        FavoriteAlertRunnable success = new FavoriteAlertRunnable(favoriteById, enabled, completableEmitter);
        ErrorForwarder errorHandler = new ErrorForwarder(completableEmitter, 0);
        request.d(success, new MultiCallback(10, errorHandler));
    }

    @Override
    public void onFailure(Exception e) {
        SignInPresenter authManager = (SignInPresenter) this.owner;
        Intrinsics.checkNotNullParameter(authManager, "this$0");
        // When forceRefresh is set, access is revoked before the error is reported. The error
        // keeps only the message, and signInInProgress is cleared last.
        if (this.forceRefresh) {
            authManager.revokeAccess();
        }
        Exception exception = new Exception(e.getMessage());
        ((Le.a_2) this.payload).b(exception);
        authManager.signInInProgress = false;
    }
}
