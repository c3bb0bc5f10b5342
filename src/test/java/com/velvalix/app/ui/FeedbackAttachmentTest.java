package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static backend.UserSteps.assertOnScreen;
import static backend.UserSteps.find;
import static backend.UserSteps.tap;
import static com.velvalix.app.ui.ProfileScreensTest.deepLink;
import static com.velvalix.app.ui.ProfileScreensTest.open;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import app.presenter2.FeedbackPresenter;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The feedback form with an attachment (the feedback link sent to MainActivity): a photo picked from the files is sent with the ticket; one taken with the camera is attached. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FeedbackAttachmentTest {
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
    public void aPickedPhotoIsSentWithTheTicket() throws Exception {
        // The feedback link for a technical problem, sent to MainActivity, opens the form.
        FeedbackActivity form = open(FeedbackActivity.class, deepLink("velvalix://feedback/technical"));
        FeedbackActivityTest.scrollTo(find(form, "Add attachment"));
        tap(form, "Add attachment");
        View sheet = form.getPickerSheet().getView();
        assertOnScreen(find(sheet, "Photos"));
        // "Files" opens the document picker.
        tap(sheet, "Files");
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shelf-photo.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9});
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((FeedbackPresenter) form.presenterHolder.getPresenter()).attachments.size());

        ((EditText) form.binding.messageField).setText("The shelf price differs from the app");
        ((EditText) form.binding.emailField).setText("shelf@example.org");
        FeedbackActivityTest.scrollTo(find(form, "Send"));
        tap(form, "Send");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send");
        for (int i = 0; i < 300 && backend.all("support/ticket").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        List<JsonObject> tickets = backend.all("support/ticket");
        assertEquals(1, tickets.size());
        assertTrue(tickets.get(0).toString(), tickets.get(0).toString().contains("shelf-photo.jpg"));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsAttached() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FeedbackActivity form = open(FeedbackActivity.class, deepLink("velvalix://feedback/technical"));
        FeedbackActivityTest.scrollTo(find(form, "Add attachment"));
        tap(form, "Add attachment");
        // The tile's label shows its whole text (as wide as the text measures).
        android.widget.TextView photos = (android.widget.TextView) assertOnScreen(find(form.getPickerSheet().getView(), "Photos"));
        assertTrue(photos.getWidth() + " px", photos.getWidth() >= photos.getPaint().measureText("Photos"));
        tap(form.getPickerSheet().getView(), "Photos");
        // The camera gets a content address of the app's file provider to write to (a file:// one
        // is refused on leaving the app).
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.velvalix.android.fileprovider/cache/" + output.getLastPathSegment(), output.toString());
        // The camera writes its photo there.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), output.getLastPathSegment()).toPath(),
                new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9});
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        FeedbackPresenter presenter = (FeedbackPresenter) form.presenterHolder.getPresenter();
        for (int i = 0; i < 50 && presenter.attachments.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(1, presenter.attachments.size());
        assertEquals(output.getLastPathSegment(), presenter.attachments.get(0).getFileName());
    }
}
