/*
 * Checks that on an open list the commented row's mark has a description, an image and a colour at
 * least 3:1 against what lies behind it, and that the other row's mark is not shown. The class
 * setup stores one list of two free-text rows, one with a comment string and one with a null
 * comment. Both tests run the same steps in theMarkShows and differ only in the night qualifier.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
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

/** On the open list a row with a comment shows its mark (3:1 on the row), a row without one does not, light and night. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class ListRowCommentMarkTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // Placeholders in order: item id, sortOrder, creation-day digit, data id, text, the
        // comment as raw JSON (a quoted string or the literal null), then the data's two day
        // digits.
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,"
                + "\"freeText\":\"%s\",\"comment\":%s,\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        // Linen tape gets id 9792, sortOrder 1, day digit 2 and a comment, and Bone folder gets id
        // 9793, sortOrder 2, day digit 1 and a null comment.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":9791,\"name\":\"Bookbinding bench\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, 9792, 1, 2, 9792, "Linen tape", "\"Two metres, unbleached\"", 2, 2) + ","
                + String.format(item, 9793, 2, 1, 9793, "Bone folder", "null", 1, 1) + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Climbs from the view showing the title to the child directly under the RecyclerView (the
     * row), then looks up that row's comment_icon. The title must sit inside a RecyclerView row,
     * since the loop has no stop at the root.
     */
    private static ImageView markOf(MainActivity main, String title) {
        View row = UserSteps.find(main, title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row.findViewById(R.id.comment_icon);
    }

    private static void theMarkShows() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Bookbinding bench");
        ImageView mark = UserSteps.assertOnScreen(markOf(main, "Linen tape"));
        assertEquals("the mark's description", "Comment", mark.getContentDescription());
        assertNotNull("the mark has no image", mark.getDrawable());
        // getCurrent() picks the drawable in use when the mark's drawable has states; the cast
        // expects a GradientDrawable, and its colour is read for the default state.
        int colour = ((GradientDrawable) mark.getDrawable().getCurrent()).getColor().getDefaultColor();
        int back = DarkColourModeTest.behind(mark);
        // ColorUtils.calculateContrast throws if the background colour is not opaque, so the
        // colour from DarkColourModeTest.behind must be fully opaque.
        double contrast = ColorUtils.calculateContrast(colour, back);
        assertTrue(String.format("the mark #%08X on the row #%08X: %.2f:1", colour, back, contrast), contrast >= 3);
        // isShown() is false when the view or any ancestor is not visible, so a hidden mark in the
        // comment-free row passes.
        assertFalse("the row without a comment shows a mark", markOf(main, "Bone folder").isShown());
    }

    @Test
    public void aRowWithACommentShowsItsMark() throws Exception {
        theMarkShows();
    }

    /**
     * "+night" adds the night qualifier to the class-level screen size, so the same checks run in
     * the night configuration.
     */
    @Test
    @Config(qualifiers = "+night")
    public void aRowWithACommentShowsItsMarkAtNight() throws Exception {
        theMarkShows();
    }
}
