package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A new user's first start: the consent SDK asks for consent, so onboarding opens and runs its pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OnboardingTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        backend.put("recommendedfavourites", JsonParser.parseString("{\"id\":31,\"name\":\"Harbor Foods\"}").getAsJsonObject());
        backend.put("recommendedfavourites", JsonParser.parseString("{\"id\":32,\"name\":\"Maple Pharmacy\"}").getAsJsonObject());
        backend.put("recommendedkeywords", JsonParser.parseString("{\"id\":41,\"termName\":\"Oat milk\",\"termValue\":\"oat milk\"}").getAsJsonObject());
        backend.put("recommendedkeywords", JsonParser.parseString("{\"id\":42,\"termName\":\"Rye bread\",\"termValue\":\"rye bread\"}").getAsJsonObject());
        backend.put("locations", JsonParser.parseString(
                "{\"name\":\"Riverton\",\"state\":\"East\",\"zipCodes\":[\"5020\"],\"latitude\":47.8,\"longitude\":13.0}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            if (view.getId() > 0) id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            id = "#" + view.getId();
        }
        out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(id);
        if (view instanceof TextView) out.append(" '").append(((TextView) view).getText()).append('\'');
        out.append(" h=").append(view.getHeight()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
        }
    }

    @Test
    public void walk() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("NEXT " + next);
        assertNotNull(next);
        OnboardingIntroActivity onboarding = Robolectric.buildActivity(OnboardingIntroActivity.class, next).setup().get();
        settle();
        show(onboarding);
        click(onboarding, "onboarding_app_compat_button");
        click(onboarding, "accept_button");
        show(onboarding);
        step(() -> {
            clickIn(onboarding, "location_part", "app_personalization_part_view_primary_button");
            show(onboarding);
            click(onboarding, "onboarding_location_select_findMyLocationButton");
            Intent zip = shadowOf(onboarding).getNextStartedActivity();
            System.out.println("ZIP " + zip);
            LocationSetZipActivity place = Robolectric.buildActivity(LocationSetZipActivity.class, zip).setup().get();
            ((android.widget.EditText) place.vb.search).setText("5020");
            for (int i = 0; i < 100 && place.items.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) place.vb.list;
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            list.getChildAt(0).findViewById(com.velvalix.app.R.id.container).performClick();
            settle();
            System.out.println("ZIP finishing " + place.isFinishing());
            show(onboarding);
        });
        step(() -> {
            click(onboarding, "onboarding_location_select_setLocationButton");
            show(onboarding);
            clickIn(onboarding, "partner_part", "app_personalization_part_view_primary_button");
            show(onboarding);
            View first = ((ViewGroup) onboarding.findViewById(com.velvalix.app.R.id.recommended_list)).getChildAt(0);
            first.performClick();
            settle();
            click(onboarding, "continueButton");
            show(onboarding);
        });
        step(() -> {
            backToHub(onboarding);
            clickIn(onboarding, "offers_part", "app_personalization_part_view_primary_button");
            show(onboarding);
            ViewGroup chips = onboarding.findViewById(com.velvalix.app.R.id.favorite_suggestion_group_chip_sub);
            chips.getChildAt(0).performClick();
            settle();
            click(onboarding, "favorite_chip_group_sub");
            show(onboarding);
        });
        step(() -> {
            backToHub(onboarding);
            click(onboarding, "action_continue");
            show(onboarding);
            ((ViewGroup) onboarding.findViewById(com.velvalix.app.R.id.container)).getChildAt(0).performClick();
            Thread.sleep(1000);
            settle();
            show(onboarding);
            System.out.println("NEXT " + shadowOf(onboarding).getNextStartedActivity());
            System.out.println("FAVS " + backend.all("favourites"));
            System.out.println("SUBS " + backend.all("searchsubscriptions"));
        });
    }

    static void backToHub(android.app.Activity a) throws Exception {
        if (a.findViewById(com.velvalix.app.R.id.offers_part) == null) {
            ((androidx.activity.ComponentActivity) a).getOnBackPressedDispatcher().onBackPressed();
            settle();
        }
    }

    interface Step {
        void run() throws Exception;
    }

    static void step(Step s) {
        try {
            s.run();
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
    }

    static void show(android.app.Activity a) {
        StringBuilder sb = new StringBuilder();
        dump(a.getWindow().getDecorView(), "", sb);
        System.out.println(sb);
    }

    static void clickIn(android.app.Activity a, String parent, String idName) throws Exception {
        int pid = a.getResources().getIdentifier(parent, "id", a.getPackageName());
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = a.findViewById(pid).findViewById(id);
        System.out.println("CLICK " + parent + "/" + idName + " -> " + v);
        v.performClick();
        settle();
    }

    static void click(android.app.Activity a, String idName) throws Exception {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = a.findViewById(id);
        System.out.println("CLICK " + idName + " -> " + v);
        v.performClick();
        settle();
    }
}
