/*
 * A single Function0 class serves as a zero-argument factory for many kinds of object, with each
 * static instance fixed to one kind that invoke switches on. Each call builds a new object: most
 * kinds give a ThumbnailImpressionHelper, kinds 3, 11, 16 and 19 give a ThrottleGate, 4 a Page, 12
 * an empty LinkedHashSet, 17 a Handler on the main looper and 18 a SuggestionAdapter. The
 * instances carry no mutable state, so a holder may invoke the same constant as often as it needs.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.velvalix.app.model.Page;

import app.leaflet.SuggestionAdapter;
import ui.ThrottleGate;
import ui.ThumbnailImpressionHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashSet;

public final class FactoryKind extends Lambda implements Function0 {
    /**
     * Fixed at construction and read only by invoke; the constants use 0 to 24, and any value
     * outside 0 to 23 falls to the default branch.
     */
    public final int kind;
    /**
     * Arity 0 matches Function0; the second argument is the kind, which equals the constant's
     * position in this list, from 0 here to 24 for twentyFirstFactory.
     */
    public static final FactoryKind firstFactory = new FactoryKind(0, 0);
    public static final FactoryKind secondFactory = new FactoryKind(0, 1);
    public static final FactoryKind thirdFactory = new FactoryKind(0, 2);
    public static final FactoryKind fourthFactory = new FactoryKind(0, 3);
    public static final FactoryKind pageFactory = new FactoryKind(0, 4);
    public static final FactoryKind fifthFactory = new FactoryKind(0, 5);
    public static final FactoryKind sixthFactory = new FactoryKind(0, 6);
    public static final FactoryKind seventhFactory = new FactoryKind(0, 7);
    public static final FactoryKind eighthFactory = new FactoryKind(0, 8);
    public static final FactoryKind ninthFactory = new FactoryKind(0, 9);
    public static final FactoryKind tenthFactory = new FactoryKind(0, 10);
    public static final FactoryKind eleventhFactory = new FactoryKind(0, 11);
    public static final FactoryKind setFactory = new FactoryKind(0, 12);
    public static final FactoryKind twelfthFactory = new FactoryKind(0, 13);
    public static final FactoryKind thirteenthFactory = new FactoryKind(0, 14);
    public static final FactoryKind fourteenthFactory = new FactoryKind(0, 15);
    public static final FactoryKind fifteenthFactory = new FactoryKind(0, 16);
    public static final FactoryKind handlerFactory = new FactoryKind(0, 17);
    public static final FactoryKind trackerFactory = new FactoryKind(0, 18);
    public static final FactoryKind sixteenthFactory = new FactoryKind(0, 19);
    public static final FactoryKind seventeenthFactory = new FactoryKind(0, 20);
    public static final FactoryKind eighteenthFactory = new FactoryKind(0, 21);
    public static final FactoryKind nineteenthFactory = new FactoryKind(0, 22);
    public static final FactoryKind twentiethFactory = new FactoryKind(0, 23);
    public static final FactoryKind twentyFirstFactory = new FactoryKind(0, 24);
    // The leaflet page screen's two providers (the screen declares them and reads neither).
    public static final FactoryKind PRIMARY = firstFactory;
    public static final FactoryKind SECONDARY = secondFactory;
    // The teaser part's thumbnail impression helper (a ThumbnailImpressionHelper kind).
    public static final FactoryKind TEASER_IMPRESSION_HELPER = thirdFactory;

    /**
     * arity goes to Lambda unchanged; every instance declared here passes 0.
     */
    public FactoryKind(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every branch constructs a new object, so two calls with the same kind never return the
        // same instance.
        switch (this.kind) {
            case 0:
                return new ThumbnailImpressionHelper();
            case 1:
                return new ThumbnailImpressionHelper();
            case 2:
                return new ThumbnailImpressionHelper();
            case 3:
                return new ThrottleGate();
            case 4:
                return new Page();
            case 5:
                return new ThumbnailImpressionHelper();
            case 6:
                return new ThumbnailImpressionHelper();
            case 7:
                return new ThumbnailImpressionHelper();
            case 8:
                return new ThumbnailImpressionHelper();
            case 9:
                return new ThumbnailImpressionHelper();
            case 10:
                return new ThumbnailImpressionHelper();
            case 11:
                return new ThrottleGate();
            case 12:
                return new LinkedHashSet();
            case 13:
                return new ThumbnailImpressionHelper();
            case 14:
                return new ThumbnailImpressionHelper();
            case 15:
                return new ThumbnailImpressionHelper();
            case 16:
                return new ThrottleGate();
            case 17:
                // Work posted to this Handler runs on the main thread, whichever thread called
                // invoke.
                return new Handler(Looper.getMainLooper());
            case 18:
                return new SuggestionAdapter();
            case 19:
                return new ThrottleGate();
            case 20:
                return new ThumbnailImpressionHelper();
            case 21:
                return new ThumbnailImpressionHelper();
            case 22:
                return new ThumbnailImpressionHelper();
            case 23:
                return new ThumbnailImpressionHelper();
            // Kind 24 (twentyFirstFactory) lands here, as would any kind not listed above.
            default:
                return new ThumbnailImpressionHelper();
        }
    }
}
