package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velvalix.app.ui.UserSignInActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Signs a user in the way a user does: the sign-in screen's first option opens the sign-in service's page, where the
 * user types the e-mail address and password of a user that the backend stand-in holds in "users" (with "uaid",
 * "email", "password", "email_verified": true; GET /users/profile answers its "profile"). The backend must hold the
 * "configurations" entry "android".
 */
public final class TestSignIn {
    private TestSignIn() {
    }

    /** Returns the sign-in screen: finishing when the user was signed in. */
    public static UserSignInActivity signIn(String email, String password) throws InterruptedException {
        UserSignInActivity activity = Robolectric.buildActivity(UserSignInActivity.class).setup().get();
        ((View) activity.binding.fourth).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent page = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("email", email).putExtra("password", password));
        // Two seconds, and on (at most 30) until the signed-in screen finishes.
        for (int i = 0; i < 20 || (i < 300 && !activity.isFinishing()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return activity;
    }
}
