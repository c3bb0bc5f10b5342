// Stand-in for the consent SDK's cookie item (the SDK is not served): a title and its lines of content, as the cookie cards show them.
package app.consent;

import java.util.List;

public final class CookieItem {
    public final String title;
    public final List<String> content;

    public CookieItem(String title, List<String> content) {
        this.title = title;
        this.content = content;
    }
}
