/*
 * Checks the path from an offer's details page to a sent support ticket. A local backend, started
 * once for the class, serves two offers. The details activity is opened by deep link for one of
 * them, and its report row starts the feedback form with that offer's id. The form is filled with
 * a message only and sent. The test then polls the backend's ticket store until one ticket
 * arrives, and checks the ticket's e-mail and that its description carries the typed message.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static backend.UserSteps.find;
import static backend.UserSteps.settle;
import static backend.UserSteps.tap;
import static com.velvalix.app.ui.ProfileScreensTest.deepLink;
import static com.velvalix.app.ui.ProfileScreensTest.open;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The offer report (the report row on offer details, opened by the offer link sent to MainActivity): sent at once, an empty e-mail field takes the support inbox. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OfferReportFormTest {
    /**
     * Shared by the static setup, the test and the teardown; it is null until startBackend runs.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // Offer 73 is the one the test opens, so its id must match both the deep link and the
        // asserted intent extra.
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":73,\"description\":\"Pear Juice 1 l\","
                + "\"product\":{\"id\":74,\"name\":\"Pear Juice\"},\"price\":1.99,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":75,\"name\":\"Juice Bar\"}]}"));
        // A second offer from the same advertiser that the test never opens, so the report must
        // carry offer 73's id, not just any stored offer's.
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":76,\"description\":\"Apple Juice 1 l\","
                + "\"product\":{\"id\":77,\"name\":\"Apple Juice\"},\"price\":1.49,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":75,\"name\":\"Juice Bar\"}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aReportWithoutEmailIsSentToTheSupportInbox() throws Exception {
        OfferDetailsPageViewActivity details = open(OfferDetailsPageViewActivity.class, deepLink("velvalix://offerdetail/73"));
        View report = null;
        // The report row appears only after the offer has loaded, so this polls up to 50 rounds.
        // While the row is absent, find throws AssertionError, which is caught and leads to
        // another round. If every round misses, report stays null and the scroll and tap below
        // fail.
        for (int i = 0; i < 50 && report == null; i++) {
            settle();
            try {
                report = find(details, "Report a problem with this offer");
            } catch (AssertionError notYet) {
                report = null;
            }
        }
        FeedbackActivityTest.scrollTo(report);
        tap(report);
        // The tap only records the started intent; the form is then opened from that intent by
        // hand.
        Intent intent = shadowOf(details).getNextStartedActivity();
        // The extra is compared as an Integer, so an id put as a long or a string would not match.
        assertEquals(Integer.valueOf(73), intent.getSerializableExtra("target_offer_id"));
        FeedbackActivity form = open(FeedbackActivity.class, intent);
        ((EditText) form.binding.messageField).setText("The price on the shelf is 1,79");
        FeedbackActivityTest.scrollTo(find(form, "Send"));
        tap(form, "Send");
        // Waits up to 300 rounds of 100 ms (about 30 seconds), idling the main looper each round
        // so the send's queued callbacks can run, until the backend holds a ticket.
        for (int i = 0; i < 300 && backend.all("support/ticket").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        List<JsonObject> tickets = backend.all("support/ticket");
        // Exactly one ticket, so a repeated send fails here.
        assertEquals(1, tickets.size());
        assertEquals("report-issue@support.example", tickets.get(0).get("Email").getAsString());
        // The failure message is the whole ticket as JSON, so a mismatch shows what was actually
        // sent.
        assertTrue(tickets.get(0).toString(), tickets.get(0).get("Description").getAsString().contains("The price on the shelf is 1,79"));
    }
}
