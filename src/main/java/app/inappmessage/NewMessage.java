/*
 * Message action that wraps one in-app message and bases equality, hash code and text on it.
 */
package app.inappmessage;

import kotlin.jvm.internal.Intrinsics;

public final class NewMessage extends MessageAction {

    /** The new in-app message. */
    public final InAppMessage message;

    /**
     * Creates a new [NewMessage] instance.
     *
     * @param message the new in-app message
     */
    public NewMessage(InAppMessage message) {
        // A null message is rejected at construction, so hashCode and toString can use it without
        // checks.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewMessage)) {
            return false;
        }
        NewMessage newMessage = (NewMessage) o;
        // Two instances are equal exactly when their messages are equal, which matches hashCode
        // delegating to the message.
        return Intrinsics.areEqual(this.message, newMessage.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NewMessage(message=");
        sb.append(this.message);
        sb.append(")");
        // Example: a message whose toString is "M" gives "NewMessage(message=M)".
        return sb.toString();
    }
}
