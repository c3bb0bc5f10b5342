/*
 * Robolectric tests that open the leaflet viewer by deep link on a 360 by 640 dp screen. They
 * check that the bottom bar's two image buttons draw a shape with a contrast of at least 3:1
 * against the button's own colour, both right after loading and after a recreate. After the
 * recreate, the tests tap both buttons to confirm that one starts the stores list and the other
 * shows the offers. One test runs these checks in the light mode and the other on a night device.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import app.ui.OffersGridFragment;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The leaflet viewer's stores and info buttons show their shape (3:1 on the button) from the first draw and after a recreate, light and night; they open the stores list and the offers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class LeafletViewerButtonsTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // Two leaflets, 97301 and 97302, are seeded in flight 97310 with two pages each; the tests
        // open the second one.
        String[] names = {"Quarrystone autumn", "Quarrystone winter"};
        for (int i = 0; i < 2; i++) {
            backend.put("leaflets", JsonParser.parseString("{\"id\":" + (97301 + i) + ",\"leafletFlightId\":97310,\"name\":\"" + names[i] + "\","
                    + "\"advertiser\":{\"id\":97320,\"name\":\"Ottermere Ironmongers\"},"
                    + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-01-31T00:00:00Z\","
                    + "\"pageImages\":{\"count\":2,\"metadata\":[{\"height\":1000,\"aspectRatio\":0.7},"
                    + "{\"height\":1000,\"aspectRatio\":0.7}]}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** What the button paints under its image: its background shape tinted with colorButtonNormal. */
    private static int buttonColour(ImageButton button) {
        ColorStateList tint = ViewCompat.getBackgroundTintList(button);
        // Without a background tint, the colour falls back to the theme's colorButtonNormal, which
        // must resolve. A nonzero resource id means a colour state list resource; zero means the
        // colour sits in value.data.
        if (tint == null) {
            TypedValue value = new TypedValue();
            assertTrue(button.getContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorButtonNormal, value, true));
            tint = value.resourceId != 0 ? ContextCompat.getColorStateList(button.getContext(), value.resourceId) : ColorStateList.valueOf(value.data);
        }
        // Picks the colour for the button's current drawable state, falling back to the default
        // colour when no state matches.
        return tint.getColorForState(button.getDrawableState(), tint.getDefaultColor());
    }

    /**
     * Reads the fill of the button's image and requires a contrast ratio of at least 3 against the
     * button colour. getCurrent gives the drawable shown now when the image is a state or level
     * wrapper. The failure message carries both colours in hex and the ratio, so a ratio of 2.10:1
     * fails with its numbers shown.
     */
    private static void assertShowsShape(String what, ImageButton button) {
        UserSteps.assertOnScreen(button);
        Drawable image = button.getDrawable();
        assertNotNull(what + " shows no image", image);
        // The cast means an image that is not a gradient shape fails the test as well.
        ColorStateList fill = ((GradientDrawable) image.getCurrent()).getColor();
        int shape = fill.getColorForState(button.getDrawableState(), fill.getDefaultColor());
        double contrast = ColorUtils.calculateContrast(shape, buttonColour(button));
        assertTrue(what + String.format(" #%08X on #%08X: %.2f:1", shape, buttonColour(button), contrast), contrast >= 3);
    }

    /**
     * Settles up to 100 times until the pages load, then lays out the window so the buttons have a
     * size and position for the on-screen check.
     */
    private static LeafletPageViewActivity viewer(ActivityController<LeafletPageViewActivity> controller) throws InterruptedException {
        LeafletPageViewActivity viewer = controller.get();
        for (int i = 0; i < 100 && viewer.getChewedPages() == null; i++) UserSteps.settle();
        UserSteps.layout(viewer.getWindow().getDecorView());
        return viewer;
    }

    private static void checkButtons() throws Exception {
        // The deep link must resolve to the viewer class itself; this is checked before the link
        // is launched.
        Intent link = ProfileScreensTest.deepLink("velvalix://leaflet/97302");
        assertEquals(LeafletPageViewActivity.class.getName(), link.getComponent().getClassName());
        ActivityController<LeafletPageViewActivity> controller = Robolectric.buildActivity(LeafletPageViewActivity.class, link).setup();
        LeafletPageViewActivity viewer = viewer(controller);
        assertShowsShape("the stores button", (ImageButton) viewer.getVbBottomToolbar().backButton);
        assertShowsShape("the info button", (ImageButton) viewer.getVbBottomToolbar().infoButton);

        // Recreate replaces the activity, so both buttons are fetched again from the new instance
        // and checked again.
        controller.recreate();
        viewer = viewer(controller);
        ImageButton stores = (ImageButton) viewer.getVbBottomToolbar().backButton;
        ImageButton info = (ImageButton) viewer.getVbBottomToolbar().infoButton;
        assertShowsShape("the stores button after a recreate", stores);
        assertShowsShape("the info button after a recreate", info);

        // They still do what they did: the stores list of this leaflet, and the page's offers.
        UserSteps.tap(stores);
        // The stores button is the toolbar's backButton, and it must start StoresListActivity.
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(StoresListActivity.class.getName(), next.getComponent().getClassName());
        // The extra must carry the deep link's leaflet id, 97302; 0 is what comes back when the
        // extra is missing.
        assertEquals(97302, next.getIntExtra("target_leaflet_id", 0));
        UserSteps.tap(info);
        // The offers open as a fragment inside the viewer, not as a new activity.
        assertTrue(viewer.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OffersGridFragment));
    }

    @Test
    public void bothButtonsShowTheirShapeInTheLightMode() throws Exception {
        checkButtons();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-night")
    public void bothButtonsShowTheirShapeOnANightDevice() throws Exception {
        checkButtons();
    }
}
