/*
 * Callback contract for receiving a single Uri through deliverUri.
 */
package app.ui;

import android.net.Uri;

public interface UriListener {
    void deliverUri(Uri uri);
}
