/*
 * Drives the older cashback list and the receipt screen through the intents NavigationManager
 * produces, not hand-built ones. The helper opened builds a plain caller activity, lets the given
 * NavigationManager call start a screen from it, and returns the intent Robolectric recorded. Each
 * test builds the target activity from that intent and lets ShoppingListFragmentTest.settle drain
 * it, using the list of shown texts it returns where needed.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.NavigationManager;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The older cashback list and the receipt screen, opened as NavigationManager opens them, show the cashbacks' data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class CashbackListActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // The media host here is a bare address, not the backend's host and port.
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"mediaHostAddress\":\"127.0.0.1\"}"));
        backend.put("cashbacks", (JsonObject) JsonParser.parseString("{\"id\":61,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":1.5,\"name\":\"Pear Juice\",\"userRedeemLimit\":3,\"images\":{\"count\":1}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * getNextStartedActivity pops the first intent the caller started, so only the first start is
     * seen, and the result is null if nothing was started.
     */
    private static Intent opened(java.util.function.BiConsumer<NavigationManager, Activity> open) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        open.accept(new NavigationManager(RuntimeEnvironment.getApplication()), caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void cashbackListShowsTheCashbacks() throws Exception {
        Intent open = opened(NavigationManager::openCashbackList);
        CashbackListActivity activity = Robolectric.buildActivity(CashbackListActivity.class, open).setup().get();
        // settle returns the texts found in the activity; the value 1.5 is expected with two
        // decimals as € 1.50.
        List<String> shown = ShoppingListFragmentTest.settle(activity);
        assertTrue(shown.toString(), shown.contains("Pear Juice") && shown.contains("€ 1.50"));
    }

    /** The receipt upload reads the signed-in user's profile first; a new user has none, so the screen shows its error state. */
    @Test
    public void receiptScreenWithoutASignedInUserShowsItsError() throws Exception {
        Intent open = opened((navigation, caller) -> navigation.openCashbackReceipt(caller, 61, "Cashback details page"));
        CashbackReceiptActivity activity = Robolectric.buildActivity(CashbackReceiptActivity.class, open).setup().get();
        ShoppingListFragmentTest.settle(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lce_error).getVisibility());
        // The quantity field is never filled on this path, so its text stays the empty string.
        assertEquals("", ((TextView) activity.findViewById(R.id.quantity_available_value_text)).getText().toString());
    }
}
