/*
 * Signs a seeded user in through TestSignIn, then opens the cashback list and the receipt screen
 * the way NavigationManager starts them. The list must show the seeded cashback's name and price,
 * and the receipt screen, now that a profile exists, must hide its error view and count claims
 * against the cashback's redeem limit. Both screens rely on the sign-in done at the start of the
 * single test, so that step has to come first.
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
import backend.TestSignIn;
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

/** The older cashback list and receipt screen for a signed-in user: the stored cashbacks and the receipt's claim counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class CashbackReceiptSignedInTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        backend.put("users", (JsonObject) JsonParser.parseString("{\"id\":74,\"uaid\":\"sp-7474\",\"email\":\"vera@example.com\","
                + "\"password\":\"pw-7474\",\"email_verified\":true,\"profile\":{\"firstName\":\"Vera\",\"email\":\"vera@example.com\","
                + "\"balance\":1.2,\"customerSupportKey\":\"ck-7474\",\"showPayoutMessage\":true}}"));
        // Shares the id 74 with the seeded user but lives under cashbacks; the receipt screen
        // below is opened for this cashback id.
        backend.put("cashbacks", (JsonObject) JsonParser.parseString("{\"id\":74,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":2.25,\"name\":\"Rye crackers\",\"userRedeemLimit\":4,\"images\":{\"count\":1}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static Intent opened(java.util.function.BiConsumer<NavigationManager, Activity> open) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        open.accept(new NavigationManager(RuntimeEnvironment.getApplication()), caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void signedInListAndReceiptShowTheCashback() throws Exception {
        // The object signIn returns must be finishing, taken here as the sign-in having gone
        // through, before any screen reads the profile.
        assertTrue(TestSignIn.signIn("vera@example.com", "pw-7474").isFinishing());
        CashbackListActivity list = Robolectric.buildActivity(CashbackListActivity.class, opened(NavigationManager::openCashbackList)).setup().get();
        List<String> shown = ShoppingListFragmentTest.settle(list);
        assertTrue(shown.toString(), shown.contains("Rye crackers") && shown.contains("€ 2.25"));

        Intent open = opened((navigation, caller) -> navigation.openCashbackReceipt(caller, 74, "Cashback details page"));
        CashbackReceiptActivity receipt = Robolectric.buildActivity(CashbackReceiptActivity.class, open).setup().get();
        ShoppingListFragmentTest.settle(receipt);
        // GONE rather than VISIBLE, the opposite of the unsigned case in CashbackListActivityTest.
        assertEquals(View.GONE, receipt.findViewById(R.id.lce_error).getVisibility());
        // Before any tap the available count equals the cashback's userRedeemLimit of 4.
        assertEquals("4", ((TextView) receipt.findViewById(R.id.quantity_available_value_text)).getText().toString());
        // One plus tap moves one claim from available to selected: selected goes from 0 to 1 and
        // available from 4 to 3.
        receipt.findViewById(R.id.button_quantity_plus).performClick();
        assertEquals("1", ((TextView) receipt.findViewById(R.id.quantity_selected_value_text)).getText().toString());
        assertEquals("3", ((TextView) receipt.findViewById(R.id.quantity_available_value_text)).getText().toString());
    }
}
