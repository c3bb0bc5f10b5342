package rows;

/**
 * The views of the invite-friends prompt (InviteFriendsPromptPartView): the root frame, the action
 * view and the message text, set one by one once each was found. Readers cast each to its type.
 */
public final class ButtonRowBinding {
    public Object root;
    public Object actionView;
    public Object messageView;

    public ButtonRowBinding() {
    }
}
