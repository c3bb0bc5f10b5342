// Stand-in for the Airship SDK (the in-app message display adapter; the SDK is not served): holds a display coordinator; no message arrives.
package inappmessages;

public class InAppMessageAdapter {
    public final Object coordinator = new display.DisplayCoordinator();
}
