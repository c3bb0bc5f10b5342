package app.inappmessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * The log text is built lazily from a shared reference. element is read at invoke time, so later
 * changes to it appear in the message.
 */
public final class PushMessageLogMessage extends Lambda implements Function0 {

    /** Discriminates which log message to build. */
    public final int kind;

    /** Captured value shown in the log message. */
    public final Ref.ObjectRef message;

    /**
     * Constructs a new instance.
     *
     * @param message the captured value
     * @param kind which log message to build
     */
    public PushMessageLogMessage(Ref.ObjectRef message, int kind) {
        super(0);
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 gives the push text and any other kind gives the landing-page text. A null
            // element prints as "null".
            case 0:
                return "Received a Push with an in-app message " + this.message.element + ")";
            default:
                return "Landing page URL is not allowed " + this.message.element;
        }
    }
}
