/*
 * Checks PrefsHelper on a preferences file named test. Writes made with auto-apply off stay
 * invisible until commit, and removing a key also drops its indexed entries and its length entry.
 */
package com.velvalix.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsHelperTest {

    private PrefsHelper prefs(boolean autoApply) {
        return new PrefsHelper.Builder().setContext(RuntimeEnvironment.getApplication())
                .setName("test").setAutoApply(autoApply).build();
    }

    @Test
    public void batchedWritesWaitForCommit() {
        PrefsHelper batched = prefs(false);
        batched.putDouble("d", 2.5);
        // The value is not yet visible, since auto-apply is off.
        assertFalse(batched.contains("d"));
        batched.commit();
        // A second helper on the same file reads the committed value. The last 0 is the allowed
        // difference.
        assertEquals(2.5, prefs(true).getDouble("d", 0), 0);
    }

    @Test
    public void removeDropsIndexedEntries() {
        PrefsHelper p = prefs(true);
        p.putInt("k#LENGTH", 2);
        p.putString("k[0]", "a");
        p.putString("k[1]", "b");
        p.putString("k", "x");
        p.remove("k");
        assertFalse(p.contains("k[1]"));
        assertFalse(p.contains("k#LENGTH"));
    }
}
