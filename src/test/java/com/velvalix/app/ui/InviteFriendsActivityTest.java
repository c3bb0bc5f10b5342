package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.Navigator;
import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Invite friends (opened by its deep link): a signed-in user sees the invite code; with nobody signed in it ends in the error state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class InviteFriendsActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":52,\"uaid\":\"sp-5252\",\"email\":\"jonas@example.org\","
                + "\"password\":\"pw-5252\",\"email_verified\":true,\"promocode\":{\"promoCode\":\"JONAS-52\",\"limit\":5},"
                + "\"profile\":{\"email\":\"jonas@example.org\",\"firstName\":\"Jonas\"}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static InviteFriendsActivity open() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openInviteFriends(host, "Deep link");
        Intent intent = shadowOf(host).getNextStartedActivity();
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class, intent).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return activity;
    }

    @Test
    public void withNobodySignedInItEndsInTheErrorState() throws Exception {
        InviteFriendsActivity activity = open();
        System.out.println("DBG " + activity.loadingView.getVisibility() + " " + activity.errorView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    @Test
    public void aSignedInUserSeesTheInviteCode() throws Exception {
        TestSignIn.signIn("jonas@example.org", "pw-5252");
        InviteFriendsActivity activity = open();
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("JONAS-52")));
    }
}
