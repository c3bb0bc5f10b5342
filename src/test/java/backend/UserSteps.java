package backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's steps on a screen of 360x640 dp (robolectric.properties): find a view by the text it
 * shows, check that it is on screen with a size, tap it. Views are laid out first.
 */
public final class UserSteps {
    private UserSteps() {
    }

    /**
     * Runs the main looper and background answers for two seconds, and on until the backend stand-in
     * has answered nothing for a second (at most 15 seconds in all).
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20 || (i < 150 && !LocalBackend.quietFor(1000)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out the window's views at the screen's size, when the window has not. */
    public static void layout(View root) {
        if (root.getWidth() > 0 && !root.isLayoutRequested()) return;
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    /** The shown views whose text equals (ignoring case) or, failing that, contains the given text. */
    public static List<TextView> withText(View root, String text) {
        List<TextView> exact = new ArrayList<>();
        List<TextView> partial = new ArrayList<>();
        collect(root, text, exact, partial);
        return exact.isEmpty() ? partial : exact;
    }

    private static void collect(View view, String text, List<TextView> exact, List<TextView> partial) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown != null && shown.toString().trim().equalsIgnoreCase(text)) exact.add((TextView) view);
            else if (shown != null && shown.toString().toLowerCase().contains(text.toLowerCase())) partial.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, exact, partial);
            }
        }
    }

    /** Asserts that the view shows inside the window with a non-zero size. */
    public static <T extends View> T assertOnScreen(T view) {
        assertNotNull("view not found", view);
        assertTrue(describe(view) + " is not shown", view.isShown());
        assertTrue(describe(view) + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        Rect visible = new Rect();
        assertTrue(describe(view) + " lies outside the window", view.getGlobalVisibleRect(visible)
                && visible.width() > 0 && visible.height() > 0);
        return view;
    }

    /**
     * The first view showing the text on screen under root (after layout); while none does, runs the
     * main looper and waits for the app's answers, and fails after 30 seconds.
     */
    public static View find(View root, String text) {
        for (long end = System.currentTimeMillis() + 30_000; ; ) {
            layout(root.getRootView());
            for (TextView view : withText(root, text)) {
                if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) return view;
            }
            if (System.currentTimeMillis() > end) break;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("no view on screen shows \"" + text + "\"");
    }

    /** The activity's window variant of {@link #find(View, String)}. */
    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the view that shows the text, as a user does: the first clickable view from it up to the
     * root receives the click; the view must be on screen.
     */
    public static void tap(View root, String text) throws InterruptedException {
        tap(find(root, text));
    }

    public static void tap(Activity activity, String text) throws InterruptedException {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view (or its first clickable parent) after checking that it is on screen. */
    public static void tap(View view) throws InterruptedException {
        layout(view.getRootView());
        assertOnScreen(view);
        View target = view;
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        assertNotNull(describe(view) + " takes no tap", target);
        assertTrue(describe(target) + " is disabled", target.isEnabled());
        target.performClick();
        settle();
    }

    private static String describe(View view) {
        String name;
        try {
            name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            name = Integer.toHexString(view.getId());
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + name + text;
    }
}
