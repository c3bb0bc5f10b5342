// Stands for FirebaseMessaging as the release build holds it (fields under their R8 names; the
// messaging internals are not served): a the app, b the context, h the app metadata, c the token store.
package messagingcore;

import android.content.Context;

public class MessagingCore {
    public static class Metadata {
        public String getVersionCode() {
            return "0";
        }
    }

    public final appcore.AppInstance a;
    public final Context b;
    public final Metadata h = new Metadata();

    public MessagingCore(appcore.AppInstance app, Context context) {
        this.a = app;
        this.b = context;
    }

    public static tokenstore.TokenStore c(Context context) {
        return new tokenstore.TokenStore(context);
    }
}
