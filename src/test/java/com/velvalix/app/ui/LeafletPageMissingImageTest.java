/*
 * Checks that a leaflet page whose image the server lacks shows a readable failure message. Setup
 * seeds a two-page leaflet but serves only page index 1's image. Page 0, shown first when the deep
 * link opens the viewer, therefore has nothing to load. The test finds the message on screen,
 * reads the colour drawn behind it, and requires a contrast of at least 4.5 with text luminance
 * above 0.5.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** A leaflet page whose image the server does not have: its panel says so, in a light text on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class LeafletPageMissingImageTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        // Two pages; the server has the second page's image only.
        backend.put("leaflets", JsonParser.parseString("{\"id\":4741,\"leafletFlightId\":4742,\"name\":\"Kiln week\","
                + "\"advertiser\":{\"id\":4743,\"name\":\"Clay Corner\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":2,\"metadata\":[{\"height\":800,\"aspectRatio\":0.75},{\"height\":800,\"aspectRatio\":0.75}]}}").getAsJsonObject());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        // Only index 1 gets an image; index 0, the opening page, stays missing.
        backend.putImage("leaflets/4741/images/pages/1", png.toByteArray());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aPageWithoutItsImageSaysItCouldNotBeLoaded() throws Exception {
        LeafletPageViewActivity activity = ProfileScreensTest.open(LeafletPageViewActivity.class, ProfileScreensTest.deepLink("velvalix://leaflet/4741"));
        // The first page, shown on opening: its panel, inside the window.
        TextView message = (TextView) UserSteps.assertOnScreen(UserSteps.find(activity, "This page could not be loaded."));
        // behind supplies the colour under the message, used as the background side of the
        // contrast.
        int panel = DarkColourModeTest.behind(message);
        // calculateContrast returns a ratio from 1 (identical colours) to 21 (black on white), and
        // requires an opaque background colour.
        double contrast = ColorUtils.calculateContrast(message.getCurrentTextColor(), panel);
        // The message gives both colours in hex and the ratio, so a failure shows what was
        // measured. Luminance above 0.5 also requires the text itself to be light.
        assertTrue("#" + Integer.toHexString(message.getCurrentTextColor()) + " on #" + Integer.toHexString(panel) + ": " + contrast,
                contrast >= 4.5 && ColorUtils.calculateLuminance(message.getCurrentTextColor()) > 0.5);
    }
}
