/*
 * Checks the topic-based feedback form for retailers under Robolectric, against a local backend
 * that holds only the android configuration. One test goes from the topic list to the form, waits
 * for the location line to fill, checks that no dialog is showing, and follows the line's single
 * link to the zip-code screen. The other opens the form directly, switches its location repository
 * to automatic mode, follows the link to a permission prompt, grants both location permissions and
 * checks the stored location mode.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The retailers feedback form opens from its topic without a failure dialog; its location line links to the zip-code screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FeedbackRetailersFormTest {
    /**
     * Started once for the class and shared by both tests.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theLocationLineLinksToTheZipCodeScreen() throws Exception {
        FeedbackSelectionActivity topics = Robolectric.buildActivity(FeedbackSelectionActivity.class).setup().get();
        ((View) topics.binding.secondOptionButton).performClick();
        // Idling the main looper runs the work the click posted before the started intent is read;
        // the feedback_type extra shows the second button is the retailers topic.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(topics).getNextStartedActivity();
        assertEquals("retailers", next.getStringExtra("feedback_type"));

        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        TextView location = (TextView) form.sectionBinding.label;
        // The location text fills in later, so this idles the looper and sleeps 100 ms up to 300
        // times, about 30 seconds, and goes on even if the text stayed empty.
        for (int i = 0; i < 300 && location.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes when no dialog was created or the latest one was dismissed, so opening the form
        // raised no failure dialog.
        assertTrue(dialog == null || !dialog.isShowing());
        // The cast requires styled text; a plain String here would throw ClassCastException.
        Spanned text = (Spanned) location.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one clickable span is expected, and the full text is the failure message.
        assertEquals(text.toString(), 1, links.length);
        // Calls the span's onClick with the label as its view, as a tap on the link would.
        links[0].onClick(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LocationSetZipActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** On automatic location without the permission, the location line offers the permission; its button asks for it. */
    @Test
    public void theLocationLineAsksForTheLocationPermission() throws Exception {
        // Builds the form intent by hand with the same feedback_type extra the topic list adds.
        Intent next = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("feedback_type", "retailers");
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        // The user chose the device's location earlier (and has since taken the permission back).
        ((app.presenter2.FeedbackPresenter) form.presenterDelegate.i()).locationRepository.useAutomaticLocation();
        // The same wait as in the first test follows, so the line reflects the automatic mode set
        // just above.
        TextView location = (TextView) form.sectionBinding.label;
        for (int i = 0; i < 300 && location.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        Spanned text = (Spanned) location.getText();
        // Follows the first link without checking the count; in this state it opens a prompt
        // rather than the zip-code screen.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(location);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt's primary button starts the runtime permission request that the shadow
        // activity records.
        prompt.findViewById(com.velvalix.app.R.id.primary_button).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(form).getLastRequestedPermission();
        // Both fine and coarse location are requested, in that order.
        assertEquals(java.util.List.of("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), java.util.List.of(request.requestedPermissions));
        // Granted: the form keeps the automatic location.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The grant is made on the shadow application first, then the result is delivered by hand
        // with both entries 0, which is PackageManager.PERMISSION_GRANTED.
        form.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        // The stored location_mode must read 102; 100 is only the fallback getInt returns for a
        // missing key, so the check cannot pass merely because nothing was written.
        assertEquals(102, org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("location_repository_prefs", 0).getInt("location_mode", 100));
        // The form must stay open after the grant.
        assertTrue(!form.isFinishing());
    }
}
