/*
 * Seeds six unseen cashbacks in a local backend, opens the app as an onboarded user and switches
 * to the cashback tab, then checks that the snackbar's OK action records all six as seen. The
 * backend is started once for the class and stopped after it. The configuration record points the
 * media host at that same backend.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cashback tab's list-end snackbar says that its action marks the new cashbacks as seen, and it does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class CashbackSeenSnackbarTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set before any activity is built, so anything that reads this property at startup sees
        // the backend's URL.
        System.setProperty("velvalix.api.base_url", backend.url());
        // The media host takes the URL without its scheme prefix: substring drops the prefix's
        // seven characters and leaves host and port, so the URL must begin with that prefix.
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"mediaHostAddress\":\""
                + backend.url().substring("http://".length()) + "\"}").getAsJsonObject());
        // Six cashbacks not yet seen: more rows than the screen holds.
        String[] names = {"Tarragon", "Apricots", "Sauerkraut", "Pumpernickel", "Buttermilk", "Fennel seeds"};
        for (int i = 0; i < names.length; i++) {
            // Ids run from 7461 to 7466, one per name; the count of six is what the final
            // assertion expects.
            backend.put("cashbacks", JsonParser.parseString("{\"id\":" + (7461 + i) + ",\"type\":\"absolute\",\"workflowState\":\"published\","
                    + "\"cashbackValue\":0.5,\"name\":\"" + names[i] + "\",\"images\":{\"count\":1}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theListEndSnackbarSaysItMarksTheCashbacksSeen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE, and commit() writes synchronously, so both flags are stored
        // before the activity below is built and set up.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(activity.findViewById(R.id.receiptsFragment));
        View row = UserSteps.find(activity, "Tarragon");
        // The user scrolls to the end of the list.
        while (!(row instanceof NestedScrollView)) row = (View) row.getParent();
        // The loop above walks up from the row to its enclosing NestedScrollView. The offset asked
        // for is the content child's full height, which the view clamps to its scroll range, so
        // the scroll ends at the bottom.
        row.scrollTo(0, ((NestedScrollView) row).getChildAt(0).getHeight());
        // Robolectric draws no frames: the window's draw pass tells the tree's scroll listeners, as here.
        java.lang.reflect.Method scrolled = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        // dispatchOnScrollChanged is not public, so reflection with setAccessible reaches it;
        // invoking it on the row's tree observer runs the registered scroll listeners once.
        scrolled.setAccessible(true);
        scrolled.invoke(row.getViewTreeObserver());
        UserSteps.settle();
        // Fails unless the snackbar's question appeared after the scroll; its OK button is tapped
        // next.
        UserSteps.find(activity, "Mark all new cashbacks as seen?");
        UserSteps.tap(activity, "OK");
        // The default 0 makes a missing count fail, and 6 matches the six seeded ids.
        assertEquals(6, app.getSharedPreferences("viewed_cashback_status_repository", 0).getInt("cashbacks_count", 0));
    }
}
