/*
 * Robolectric test of the legal menu. It opens the profile, taps the information and legal row and
 * checks that the started intent targets LegalInfoActivity. It then builds that activity and reads
 * the row titles in order. Finally it checks that every row can be scrolled to, and that the
 * imprint row starts InAppLegalContentActivity for legal content 101. The local backend holds only
 * a configuration.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The legal menu (the info page that the profile opens): its rows name what they open, and the imprint row opens the imprint. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class LegalInfoActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", com.google.gson.JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void rowsNameWhatTheyOpen() throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Information and legal"));
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(LegalInfoActivity.class.getName(), intent.getComponent().getClassName());
        LegalInfoActivity activity = Robolectric.buildActivity(LegalInfoActivity.class, intent).setup().get();
        // One idle lets the rows be added before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = (ViewGroup) activity.binding.container;
        List<String> titles = new ArrayList<>();
        // Children without a titleTextView are skipped, so only the titled rows are collected.
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView title = container.getChildAt(i).findViewById(R.id.titleTextView);
            if (title != null) titles.add(title.getText().toString());
        }
        // Both the order and the count are exact: four rows.
        assertEquals(List.of("Terms of use", "Privacy policy", "Privacy settings", "Imprint"), titles);
        // Each row shows under the one before it, the last one too.
        for (String title : titles) ProfileScreensTest.scrolledTo(activity, title);
        UserSteps.tap(ProfileScreensTest.scrolledTo(activity, "Imprint"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppLegalContentActivity.class.getName(), next.getComponent().getClassName());
        // -1 as the default tells a missing extra apart from any real content id.
        assertEquals(101, next.getIntExtra("target_app_legal_content", -1));
    }
}
