/*
 * Message action that carries a push message's send identifier; equality, hash code and text form
 * all derive from sendId alone.
 */
package app.inappmessage;

import kotlin.jvm.internal.Intrinsics;

public final class DirectOpen extends MessageAction {

    /** Identifier of the push message. */
    public final String sendId;

    public DirectOpen(String sendId) {
        this.sendId = sendId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DirectOpen)) {
            return false;
        }
        DirectOpen directOpen = (DirectOpen) o;
        return Intrinsics.areEqual(this.sendId, directOpen.sendId);
    }

    @Override
    public int hashCode() {
        // hashCode calls sendId.hashCode() directly, so sendId must be non-null before an instance
        // is hashed; equals compares through areEqual.
        return this.sendId.hashCode();
    }

    @Override
    public String toString() {
        return "DirectOpen(sendId=" + this.sendId + ')';
    }
}
