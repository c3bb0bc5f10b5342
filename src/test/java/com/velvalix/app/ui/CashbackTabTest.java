/*
 * Runs the cashback tab end to end against a local backend seeded once per class with a signed-in
 * user, the bcsp flag, two cashbacks, two shopping lists, a receipt history and the line records
 * the banner counts. Each test signs in through openTheTab, which selects the tab and waits. find
 * locates the tab's list fragment. nextStarted pulls a launched activity's intent from
 * Robolectric's queue, and the test then builds that activity itself from the intent. The tests
 * cover the rows and banner, the receipts menu entry, a cashback's details with adding it to a
 * chosen list, the redeem tip, and scrolling the receipt list.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import backend.UserSteps;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The cashback tab for a signed-in user whose receipts the remote flag allows: its rows, a row's
 * details and the receipts entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class CashbackTabTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"mediaHostAddress\":\""
                + backend.url().substring("http://".length()) + "\"}").getAsJsonObject());
        // The flag is on remotely and the user's profile also carries bcspEnabled.
        backend.put("featureflags", JsonParser.parseString("{\"name\":\"bcsp\",\"value\":true}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":52,\"uaid\":\"sp-5252\",\"email\":\"ines@example.org\","
                + "\"password\":\"pw-5252\",\"email_verified\":true,\"profile\":{\"firstName\":\"Ines\",\"email\":\"ines@example.org\","
                + "\"balance\":3.5,\"customerSupportKey\":\"ck-5252\",\"bcspEnabled\":true}}").getAsJsonObject());
        backend.put("cashbacks", JsonParser.parseString("{\"id\":31,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":0.75,\"name\":\"Oat drink\",\"detailTitle\":\"Oat drink 1 l\",\"detailSubtitle\":\"Chilled\",\"description\":\"Any oat drink\","
                + "\"conditionsDescription\":\"Two per receipt\",\"advertiserName\":\"Oatly Farm\",\"validFrom\":\"2026-12-01T00:00:00Z\","
                + "\"images\":{\"count\":1},\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        backend.put("cashbacks", JsonParser.parseString("{\"id\":33,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":0.4,\"name\":\"Rye bread\",\"detailTitle\":\"Rye bread 500 g\",\"detailSubtitle\":\"Bakery\",\"description\":\"Any rye loaf\","
                + "\"conditionsDescription\":\"One per receipt\",\"advertiserName\":\"Kornhaus\",\"validFrom\":\"2026-12-02T00:00:00Z\","
                + "\"images\":{\"count\":1},\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        // Each entry opens a list object with its id and name; the shared suffix adds the other
        // fields and the closing brace, so lists 41 and 42 differ only in id and name.
        for (String list : new String[] {"{\"id\":41,\"name\":\"Drinks\"", "{\"id\":42,\"name\":\"Dairy shelf\""}) {
            backend.put("shoppinglist", JsonParser.parseString(list + ",\"state\":\"active\",\"description\":null,"
                    + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-04T10:00:00Z\",\"lastModifiedOn\":\"2026-12-04T10:00:00Z\",\"items\":[]}").getAsJsonObject());
        }
        // The history page reports two results and holds both receipts, which the receipt list
        // test scrolls between.
        backend.put("receipts", JsonParser.parseString("{\"id\":\"history\",\"totalResults\":2,\"skippedResults\":0,\"results\":["
                + "{\"cashbackTicketId\":77,\"retailerName\":\"Harbour market\",\"purchaseDate\":\"2026-12-12T09:30:00Z\","
                + "\"totalAmount\":23.4,\"reward\":0.75,\"receiptLines\":[]},"
                + "{\"cashbackTicketId\":78,\"retailerName\":\"Mill street grocer\",\"purchaseDate\":\"2026-12-13T17:10:00Z\","
                + "\"totalAmount\":8.9,\"reward\":0.5,\"receiptLines\":[]}]}").getAsJsonObject());
        // The receipts the banner sums (GET /industries/lines): rewards 1.25 and 0.5, three lines in all.
        backend.put("industries/lines", JsonParser.parseString("{\"cashbackTicketId\":91,\"retailerName\":\"Quay stores\","
                + "\"reward\":1.25,\"receiptLines\":[{\"id\":911},{\"id\":912}]}").getAsJsonObject());
        backend.put("industries/lines", JsonParser.parseString("{\"cashbackTicketId\":92,\"retailerName\":\"Elm corner\","
                + "\"reward\":0.5,\"receiptLines\":[{\"id\":921}]}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Twenty rounds of idling the main looper and sleeping 100 ms give work on other threads about
     * two seconds to finish and post back; the last idle runs whatever was posted after the final
     * sleep.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches one level of child fragments under each top-level fragment and returns the first
     * CashbackListFragment, or null when none is there yet.
     */
    private static CashbackListFragment find(MainActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof CashbackListFragment) return (CashbackListFragment) f;
            }
        }
        return null;
    }

    /**
     * Consumes Robolectric's started-activity queue until an intent names the given class. Intents
     * before it, and implicit ones with no component, are dropped. With no match the queue is left
     * empty and null is returned, so a later call cannot see intents read here.
     */
    private static Intent nextStarted(android.app.Activity activity, Class<?> type) {
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(type.getName())) return started;
        }
        return null;
    }

    /**
     * The sign-in activity returned must be finishing, which is the check that the sign-in
     * completed before MainActivity is built.
     */
    private static MainActivity openTheTab() throws Exception {
        // Right after signing in: the sign-in loads and keeps the profile that the feed reads.
        assertTrue(TestSignIn.signIn("ines@example.org", "pw-5252").isFinishing());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.receiptsFragment);
        // Selecting the item by id on the navigation view goes through its selection listener, as
        // a tap would; settle then lets the feed load.
        settle();
        return activity;
    }

    @Test
    public void theTabListsTheCashbacksAndOpensARowAndTheReceipts() throws Exception {
        MainActivity activity = openTheTab();
        CashbackListFragment fragment = find(activity);
        assertNotNull(fragment);
        RecyclerView list = fragment.getBinding().recyclerView;
        // The adapter appears only once the data has arrived; up to fifteen settles, about thirty
        // seconds, are allowed before the count is read.
        for (int i = 0; i < 15 && list.getAdapter() == null; i++) settle();
        // Two rows for the two seeded cashbacks, with cashback 31 at position 0.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        assertEquals("Oat drink", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        // Both cashbacks show their names on screen.
        UserSteps.find(activity, "Oat drink");
        UserSteps.find(activity, "Rye bread");

        // The receipts banner sums the two receipts (three lines) and its button opens the receipt list.
        assertEquals("3", ((TextView) activity.findViewById(R.id.info_headline)).getText().toString());
        UserSteps.find(activity, "Several products");
        UserSteps.tap(activity, "Show receipts");
        // The banner's button launches the receipt list with the show-all extra false; reading it
        // with default true makes a missing extra fail.
        Intent fromBanner = nextStarted(activity, BcspReceiptListActivity.class);
        assertNotNull(fromBanner);
        assertTrue(!fromBanner.getBooleanExtra("target_bcsp_show_all_receipts", true));

        // The receipts entry shows: the user is signed in and the remote flag allows receipts.
        assertTrue(fragment.getReceiptsMenuVisible());
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Receipts", menu.findItem(R.id.action_shopping_cart).getTitle().toString());
        // The tab's menu holds its own entries only, none of the favourites'.
        assertNull(menu.findItem(R.id.add_favorite));
        // Clicking through the shadow hands the item straight to the activity's menu handling.
        // This time the extra must be true, and the default false makes its absence fail.
        shadowOf(activity).clickMenuItem(R.id.action_shopping_cart);
        Intent receipts = nextStarted(activity, BcspReceiptListActivity.class);
        assertNotNull(receipts);
        assertTrue(receipts.getBooleanExtra("target_bcsp_show_all_receipts", false));

        // Tapping the name starts the details activity; the default 0 in the read below matches no
        // seeded id.
        UserSteps.tap(activity, "Oat drink");
        Intent details = nextStarted(activity, CashbackDetailsActivity.class);
        assertNotNull(details);
        assertEquals(31, details.getIntExtra("cashback_id", 0));

        // The details' add-to-list button asks which of the user's lists; the cashback goes into the one chosen.
        CashbackDetailsActivity cashback = Robolectric.buildActivity(CashbackDetailsActivity.class, details).setup().get();
        // The details activity is built from the very intent the tap produced, so it receives
        // cashback_id 31.
        settle();
        UserSteps.tap(cashback, "Add to list");
        // The sheet is looked up among the details activity's fragments; if several match, the
        // last one in the manager's list is kept.
        app.ui.NotificationReminderSheet sheet = null;
        for (Fragment f : cashback.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.ui.NotificationReminderSheet) sheet = (app.ui.NotificationReminderSheet) f;
        }
        assertNotNull(sheet);
        // The list name is searched in the sheet's dialog window, and the walk up the parents
        // stops at the first view with a click listener, the whole row rather than its label.
        View listRow = OfferAddToListTest.withText(sheet.getDialog().getWindow().getDecorView(), "Dairy shelf");
        while (!listRow.hasOnClickListeners()) listRow = (View) listRow.getParent();
        listRow.performClick();
        settle();
        // The add is recorded under list 42's cashbackcampaign path with id 31, and list 41's path
        // stays empty, so the chosen list is checked, not just that an add happened.
        assertEquals("31", backend.all("shoppinglist/42/cashbackcampaign").get(0).get("cashbackCampaignId").getAsString());
        assertTrue(backend.all("shoppinglist/41/cashbackcampaign").isEmpty());
        // The first add asks to notify about the list; "Not now" closes the list sheet.
        UserSteps.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not now");
        for (Fragment f : cashback.getSupportFragmentManager().getFragments()) assertTrue(!(f instanceof app.ui.NotificationReminderSheet));
        // The added message shows, and the button now removes the cashback from the list.
        OfferAddToListTest.inShownDialog("Cashback added to your list");
        UserSteps.find(cashback, "Remove from list");
    }

    @Test
    public void theDetailsShowTheRedeemTipAtTheRedeemButton() throws Exception {
        MainActivity activity = openTheTab();
        RecyclerView list = find(activity).getBinding().recyclerView;
        for (int i = 0; i < 15 && list.getAdapter() == null; i++) settle();
        // The click goes to the row's container view rather than the row root.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.container).performClick();
        // Built from the intent the container click queued.
        CashbackDetailsActivity details = Robolectric.buildActivity(CashbackDetailsActivity.class,
                nextStarted(activity, CashbackDetailsActivity.class)).setup().get();
        // Five seconds after the cashback loaded the tip shows at the redeem button.
        for (int i = 0; i < 15 && (details.autoScroller == null || !details.autoScroller.isRunning()); i++) settle();
        // The wait stops early once autoScroller runs; up to fifteen settles, about thirty
        // seconds, cover the five-second delay.
        assertTrue(details.autoScroller.isRunning());
        // The tip is the application's most recent popup window, and its content view is the
        // TextView itself.
        TextView tip = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(details.getString(R.string.cashback_tooltip_redeem), tip.getText().toString());
        assertEquals("Redeem", ((TextView) details.findViewById(R.id.details_button)).getText().toString());
        // Tapping the tip must record in the tutorials preferences that the redeem tip was used;
        // the default false makes a missing write fail.
        tip.performClick();
        assertTrue(details.getSharedPreferences("in_app_tutorials_repository", 0).getBoolean("cashback_redeem_used", false));
    }

    @Test
    public void theReceiptsEntryListsTheUsersReceipts() throws Exception {
        MainActivity activity = openTheTab();
        // The menu entry opens the receipt list with the show-all extra set, as the first test
        // checks.
        shadowOf(activity).clickMenuItem(R.id.action_shopping_cart);
        BcspReceiptListActivity receipts = Robolectric.buildActivity(BcspReceiptListActivity.class,
                nextStarted(activity, BcspReceiptListActivity.class)).setup().get();
        // hasData is polled for up to fifteen settles before the first receipt's retailer is
        // looked for.
        for (int i = 0; i < 15 && !receipts.hasData; i++) settle();
        UserSteps.find(receipts, "Harbour market");
        // The user scrolls down to the second receipt.
        RecyclerView rows = (RecyclerView) receipts.binding.recyclerView;
        // With two receipts the last position is 1. scrollToPosition only records the target, so
        // the layout calls below apply it before the second retailer is searched.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        UserSteps.layout(rows.getRootView());
        rows.requestLayout();
        UserSteps.settle();
        UserSteps.find(receipts, "Mill street grocer");
    }
}
