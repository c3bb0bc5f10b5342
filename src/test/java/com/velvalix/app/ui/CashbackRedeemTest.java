package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import backend.TestSignIn;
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

/**
 * A loyalty cashback's details for a signed-in user: redeeming opens the receipt photo screen (the
 * device has no camera, so no picture is taken and no preview follows) and the loyalty card opens
 * the loyalty progress.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class CashbackRedeemTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":74,\"uaid\":\"sp-7474\",\"email\":\"lena@example.com\","
                + "\"password\":\"pw-7474\",\"email_verified\":true,\"profile\":{\"firstName\":\"Lena\"}}").getAsJsonObject());
        backend.put("cashbacks", JsonParser.parseString("{\"id\":45,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":1.0,\"name\":\"Coffee beans\",\"detailTitle\":\"Coffee beans 500 g\",\"detailSubtitle\":\"Whole beans\",\"description\":\"Any beans\","
                + "\"conditionsDescription\":\"One per receipt\",\"advertiserName\":\"Roastery\",\"validFrom\":\"2026-12-01T00:00:00Z\","
                + "\"images\":{\"count\":1},\"isLoyaltyCampaign\":true,\"userSucceededClaims\":1,\"loyaltyCashbackCampaigns\":["
                + "{\"id\":451,\"type\":\"absolute\",\"name\":\"Third bag\",\"cashbackValue\":2.0,\"redeemCount\":3,\"redeemLimit\":1}]}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity activity, Class<?> type) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    @Test
    public void redeemingOpensTheReceiptPhotoScreenAndTheLoyaltyCardItsProgress() throws Exception {
        assertTrue(TestSignIn.signIn("lena@example.com", "pw-7474").isFinishing());
        // As a row of the cashback tab opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashbackDetailsActivity.class)
                .putExtra("common_source", "Cashback feed").putExtra("cashback_id", 45);
        CashbackDetailsActivity details = Robolectric.buildActivity(CashbackDetailsActivity.class, intent).setup().get();
        settle();
        assertNotNull(details.cashback);

        details.viewBinding.detailsButton.performClick();
        Intent photo = started(details, CashbackReceiptGeniusActivity.class);
        assertNotNull(photo);
        assertEquals(45, photo.getIntExtra("cashback_id", 0));
        CashbackReceiptGeniusActivity scanner = Robolectric.buildActivity(CashbackReceiptGeniusActivity.class, photo).setup().get();
        settle();
        assertFalse(scanner.isFinishing());
        // No camera: the shutter takes no picture, so no preview opens.
        scanner.findViewById(R.id.capture_view).performClick();
        settle();
        assertEquals(null, started(scanner, CashbackReceiptPreviewActivity.class));
        // Its help icon opens the receipt help.
        scanner.findViewById(R.id.flash_state_view).performClick();
        assertNotNull(started(scanner, CashbackReceiptHelpActivity.class));

        // The loyalty card of the details opens the loyalty progress.
        CashbackLoyaltyRedeemPartView loyalty = details.findViewById(2131362737);
        ((android.view.ViewGroup) loyalty).getChildAt(0).performClick();
        Intent progress = started(details, LoyaltyCampaignsActivity.class);
        assertNotNull(progress);
        LoyaltyCampaignsActivity campaigns = Robolectric.buildActivity(LoyaltyCampaignsActivity.class, progress).setup().get();
        settle();
        assertFalse(campaigns.isFinishing());
        // Its stage says what the third bag gives back.
        UserSteps.assertOnScreen(UserSteps.find(campaigns, "1x 2.0 € back on Third bag"));
    }
}
