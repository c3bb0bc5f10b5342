// Stands for Airship's modal in-app message content (not served): its footer button.
package inappmessage;

public class ModalDisplayContent {
    public Object footer;
}
