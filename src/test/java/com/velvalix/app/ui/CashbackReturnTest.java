/*
 * This Robolectric test follows a receipt cashback from the cashback tab to its details, then to
 * the receipt photo screen, then to that screen's help and preview, and back out to the details.
 * The runner starts no screens itself, so each step takes the intent the app recorded as started,
 * builds that screen's controller from it, and pauses and stops the screen beneath it. On return,
 * the lower screen is restarted and resumed before the finished one is destroyed. A local backend,
 * seeded once per class, serves the user and cashbacks. The number of maintenance pages that one
 * navigation event opens shows which screens are listening.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import app.navigation.NavigationEvent;
import app.ui.ReceiptImageCaptureCallback;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import backend.UserSteps;
import com.geniusscansdk.core.RotationAngle;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Page;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Coming back to a cashback's details and to its receipt photo screen: from the
 * help, from the preview and from the photo screen itself, each screen shows again, and a navigation
 * event is answered by the shown screen once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class CashbackReturnTest {
    /**
     * Shared by the whole class: it is started and seeded once before the tests and stopped once
     * after them.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"payoutSoftWarningLimit\":25.0,\"mediaHostAddress\":\""
                + backend.url().substring("http://".length()) + "\"}").getAsJsonObject());
        backend.put("featureflags", JsonParser.parseString("{\"name\":\"bcsp\",\"value\":true}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":96,\"uaid\":\"sp-9643\",\"email\":\"zeynep@example.net\","
                + "\"password\":\"pw-9643\",\"email_verified\":true,\"profile\":{\"firstName\":\"Zeynep\",\"email\":\"zeynep@example.net\","
                + "\"balance\":1.2,\"customerSupportKey\":\"ck-9643\",\"bcspEnabled\":true}}").getAsJsonObject());
        // This is the first of two receipt campaigns in the list; the test opens it by its name
        // and later finds it again by its detail title.
        backend.put("cashbacks", JsonParser.parseString("{\"id\":963,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":0.6,\"name\":\"Chestnut puree\",\"detailTitle\":\"Chestnut puree 250 g\",\"detailSubtitle\":\"Any brand\",\"description\":\"Sweet puree\","
                + "\"conditionsDescription\":\"One per receipt\",\"advertiserName\":\"Maronia\",\"validFrom\":\"2026-12-01T00:00:00Z\","
                + "\"images\":{\"count\":1},\"isReceiptCampaign\":true,\"userRedeemLimit\":2,\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        // The second campaign is used only to confirm that the cashback list has loaded before the
        // first one is tapped.
        backend.put("cashbacks", JsonParser.parseString("{\"id\":964,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":0.3,\"name\":\"Barley groats\",\"detailTitle\":\"Barley groats 1 kg\",\"detailSubtitle\":\"Whole grain\",\"description\":\"Any groats\","
                + "\"conditionsDescription\":\"Two per receipt\",\"advertiserName\":\"Graneria\",\"validFrom\":\"2026-12-02T00:00:00Z\","
                + "\"images\":{\"count\":1},\"isReceiptCampaign\":true,\"userRedeemLimit\":1,\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        // The history holds two receipts, so totalResults is 2 and skippedResults is 0.
        backend.put("receipts", JsonParser.parseString("{\"id\":\"history\",\"totalResults\":2,\"skippedResults\":0,\"results\":["
                + "{\"cashbackTicketId\":965,\"retailerName\":\"Linden market\",\"purchaseDate\":\"2026-12-14T08:15:00Z\","
                + "\"totalAmount\":12.6,\"reward\":0.6,\"receiptLines\":[]},"
                + "{\"cashbackTicketId\":966,\"retailerName\":\"Ferry lane shop\",\"purchaseDate\":\"2026-12-15T18:40:00Z\","
                + "\"totalAmount\":4.2,\"reward\":0.3,\"receiptLines\":[]}]}").getAsJsonObject());
        // Both entries go under the same key, so the backend holds two line sets, one per cashback
        // ticket.
        backend.put("industries/lines", JsonParser.parseString("{\"cashbackTicketId\":967,\"retailerName\":\"Linden market\","
                + "\"reward\":0.6,\"receiptLines\":[{\"id\":9671},{\"id\":9672}]}").getAsJsonObject());
        backend.put("industries/lines", JsonParser.parseString("{\"cashbackTicketId\":968,\"retailerName\":\"Ferry lane shop\","
                + "\"reward\":0.3,\"receiptLines\":[{\"id\":9681}]}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** How many screens of the type were started since the last call. */
    private static int started(Class<?> type, Intent[] last) {
        // The loop empties the application's whole queue of started activities, so each call
        // counts only the starts since the previous call and throws away starts of every other
        // type.
        int count = 0;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents that have no component are skipped, and a match is made on the full class
            // name.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                count++;
                // When several starts match, the slot ends up holding the last of them.
                if (last != null) last[0] = next;
            }
        }
        return count;
    }

    private static Intent startedOnce(Class<?> type) {
        Intent[] last = new Intent[1];
        // Exactly one start is required; zero or two starts fail here, and the intent that matched
        // is returned.
        assertEquals(type.getSimpleName() + " starts", 1, started(type, last));
        return last[0];
    }

    /** The maintenance pages that one navigation event opens. */
    private static int maintenancePagesOnANavigationEvent() {
        // The queue is emptied first so that starts from earlier steps don't add to the count.
        started(MaintenanceModeActivity.class, null);
        EventBus.getDefault().post(new NavigationEvent());
        return started(MaintenanceModeActivity.class, null);
    }

    @Test
    public void theDetailsAndTheReceiptPhotoScreenComeBackAndAnswerAnEventOnce() throws Exception {
        // A successful sign-in finishes the sign-in screen.
        assertTrue(TestSignIn.signIn("zeynep@example.net", "pw-9643").isFinishing());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        // The cashback tab lists both cashbacks; the first opens its details.
        UserSteps.tap(main.get().findViewById(R.id.receiptsFragment));
        UserSteps.find(main.get(), "Barley groats");
        // No started screen has the class name Object, so this call counts nothing; it only
        // empties the queue before the tap.
        started(Object.class, null);
        UserSteps.tap(main.get(), "Chestnut puree");
        Intent detailsIntent = startedOnce(CashbackDetailsActivity.class);
        // Main is moved to the stopped state, as it would be when the details screen covers it.
        main.pause().stop();
        ActivityController<CashbackDetailsActivity> details = Robolectric.buildActivity(CashbackDetailsActivity.class, detailsIntent).setup();
        UserSteps.settle();
        UserSteps.find(details.get(), "Chestnut puree 250 g");

        // Redeem opens the receipt photo screen.
        View redeem = UserSteps.find(details.get(), "Redeem");
        ((ScrollView) details.get().findViewById(R.id.cashback_details_scroll_view)).scrollTo(0, ((View) redeem.getParent()).getTop() + redeem.getTop());
        UserSteps.tap(redeem);
        Intent photoIntent = startedOnce(CashbackReceiptGeniusActivity.class);
        details.pause().stop();
        ActivityController<CashbackReceiptGeniusActivity> photo = Robolectric.buildActivity(CashbackReceiptGeniusActivity.class, photoIntent).setup();
        UserSteps.settle();

        // The photo screen -> its help -> "Got it": the photo screen shows again.
        UserSteps.tap(photo.get().findViewById(R.id.flash_state_view));
        // Tapping that view has to start the help screen exactly once.
        Intent helpIntent = startedOnce(CashbackReceiptHelpActivity.class);
        photo.pause().stop();
        ActivityController<CashbackReceiptHelpActivity> help = Robolectric.buildActivity(CashbackReceiptHelpActivity.class, helpIntent).setup();
        UserSteps.settle();
        ((ViewPager) help.get().findViewById(R.id.store_map_sheet_pager)).setCurrentItem(2);
        UserSteps.tap(help.get(), "Got it");
        assertTrue(help.get().isFinishing());
        // The photo screen comes back before help is destroyed, matching the order in which a
        // finished top screen gives way.
        photo.restart().resume();
        help.pause().stop().destroy();
        UserSteps.settle();
        assertFalse(photo.get().isFinishing());
        // The capture view must actually be on screen, not just attached to the layout.
        UserSteps.assertOnScreen(photo.get().findViewById(R.id.capture_view));
        // Shown, it answers a navigation event once: one maintenance page opens.
        int whileShown = maintenancePagesOnANavigationEvent();

        // A picture taken opens one preview; back from it, the photo screen shows again.
        File file = new File(((Page) photo.get().page.getValue()).getOriginalImage().getAbsolutePath(photo.get()));
        // The parent folders of the page's original image may not exist yet, and ImageIO needs
        // them to write the file.
        file.getParentFile().mkdirs();
        // A 120 by 200 picture with a white rectangle inset 10 pixels on each side, 100 by 180, is
        // written to the path the page expects.
        BufferedImage picture = new BufferedImage(120, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D pen = picture.createGraphics();
        pen.setColor(Color.WHITE);
        pen.fillRect(10, 10, 100, 180);
        pen.dispose();
        ImageIO.write(picture, "jpg", file);
        // The capture callback is called directly with no rotation, standing in for the camera; it
        // should start one preview.
        new ReceiptImageCaptureCallback(file, photo.get()).onImageCaptured(RotationAngle.ROTATION_0);
        UserSteps.settle();
        Intent previewIntent = startedOnce(CashbackReceiptPreviewActivity.class);
        photo.pause().stop();
        // Under the preview, neither cashback screen answers: only screens of others do.
        int whileAway = maintenancePagesOnANavigationEvent();
        // The photo screen is stopped now, so one fewer page opens than when it was shown; for
        // example, 2 pages while shown means 1 page now.
        assertEquals(whileAway + 1, whileShown);
        ActivityController<CashbackReceiptPreviewActivity> preview = Robolectric.buildActivity(CashbackReceiptPreviewActivity.class, previewIntent).setup();
        UserSteps.settle();
        // Back goes through the dispatcher, so the screen's own back callbacks handle it.
        preview.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(preview.get().isFinishing());
        photo.restart().resume();
        preview.pause().stop().destroy();
        UserSteps.settle();
        assertFalse(photo.get().isFinishing());
        UserSteps.assertOnScreen(photo.get().findViewById(R.id.capture_view));
        // Back on screen, the photo screen adds exactly one page again, not two, so it is not
        // listening twice.
        assertEquals(whileShown, maintenancePagesOnANavigationEvent());

        // Back from the photo screen: the details show again and answer the event once.
        photo.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(photo.get().isFinishing());
        // Details comes back before the photo screen is destroyed, the same order used after help
        // and after the preview.
        details.restart().resume();
        photo.pause().stop().destroy();
        UserSteps.settle();
        assertFalse(details.get().isFinishing());
        // Its content shows again: the cashback's title and its "Redeem" button.
        UserSteps.find(details.get(), "Chestnut puree 250 g");
        UserSteps.find(details.get(), "Redeem");
        // The details screen, shown again, also adds just one page per event.
        assertEquals(whileShown, maintenancePagesOnANavigationEvent());
        details.pause().stop().destroy();
    }
}
