/*
 * Zero-argument function that returns a fixed error text for a failed in-app message built from a
 * push payload, with two shared instances that differ only in kind.
 */
package app.inappmessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LegacyPayloadErrorMessage extends Lambda implements Function0 {

    public static final LegacyPayloadErrorMessage PAYLOAD_ERROR = new LegacyPayloadErrorMessage(0, 0);

    public static final LegacyPayloadErrorMessage PAYLOAD_ERROR_ALT = new LegacyPayloadErrorMessage(0, 1);

    /** Discriminates which lambda to execute. */
    public final int kind;

    public LegacyPayloadErrorMessage(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Both branches return identical text, so kind 0, kind 1 and any other kind all yield the
        // same message.
        switch (kind) {
            case 0: {
                return "LegacyInAppMessageManager - Unable to create in-app message from push payload";
            }
            default: {
                return "LegacyInAppMessageManager - Unable to create in-app message from push payload";
            }
        }
    }
}
