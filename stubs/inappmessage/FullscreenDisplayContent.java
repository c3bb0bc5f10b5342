// Stands for Airship's fullscreen in-app message content (not served): its footer button.
package inappmessage;

public class FullscreenDisplayContent {
    public Object footer;
}
