/*
 * Registers the threetenbp time-zone rules from a TZDB.dat stream when the library asks this
 * initializer for its providers. The app's asset is tried first; when opening it throws, the same
 * path is looked up as a class-path resource, and a null there ends in an IllegalStateException.
 */
package zones;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

/**
 * Registers the time-zone rules from the TZDB.dat asset; where the app has no such asset, from
 * the copy in the threetenbp library.
 */
public final class ZoneRulesLoader extends ZoneRulesInitializer {
    private static final String TZDB = "org/threeten/bp/TZDB.dat";
    private final Context context;

    public ZoneRulesLoader(Context context) {
        this.context = context;
    }

    @Override
    protected void initializeProviders() {
        InputStream in = null;
        try {
            try {
                in = context.getAssets().open(TZDB);
            } catch (IOException e) {
                in = ZoneRulesLoader.class.getClassLoader().getResourceAsStream(TZDB);
            }
            if (in == null) {
                throw new IllegalStateException(TZDB + " missing");
            }
            // The provider reads the rules from the stream as it is built, so the finally block
            // closes the stream only after registration.
            ZoneRulesProvider.registerProvider(new TzdbZoneRulesProvider(in));
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
