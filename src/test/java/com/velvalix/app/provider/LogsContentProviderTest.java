/*
 * Runs the log provider under its authority and reads from it through a content resolver. A file
 * in the cache's logs-export folder is served by the URI that getUriForLog builds, while a name
 * that steps out of that folder is refused even though the file exists.
 */
package com.velvalix.app.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ContentResolver;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogsContentProviderTest {

    @Test
    public void servesExportedLogsOnly() throws Exception {
        // Registers the provider under the authority that getUriForLog's URIs resolve to; without
        // it openInputStream would find no provider.
        Robolectric.setupContentProvider(LogsContentProvider.class, "com.velvalix.android.logs.content.provider");
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "logs-export");
        dir.mkdirs();
        Files.write(new File(dir, "today.txt").toPath(), "log line".getBytes(StandardCharsets.UTF_8));
        // Written beside logs-export rather than inside it, so the second read shows that the
        // encoded '../' is not followed out of the folder.
        Files.write(new File(app.getCacheDir(), "secret.txt").toPath(), "x".getBytes(StandardCharsets.UTF_8));
        ContentResolver resolver = app.getContentResolver();

        try (InputStream in = resolver.openInputStream(LogsContentProvider.Companion.getUriForLog("today.txt"))) {
            assertEquals("log line", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertThrows(FileNotFoundException.class,
                () -> resolver.openInputStream(LogsContentProvider.Companion.getUriForLog("..%2Fsecret.txt")));
    }
}
