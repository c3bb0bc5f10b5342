/*
 * Turns a message's display content into a list of Ra.k entries, with one branch for each display
 * content subtype. Layout content is converted by Ra.k.a and then mf.j.O. HTML content yields one
 * entry built from its html fields. Banner, fullscreen and modal contents all pass their button
 * info to buttonsToActions. Custom content yields the shared empty value mf.r_2.a. Any other
 * content throws B5.q_2.
 */
package app.inapp;

import com.urbanairship.iam.content.InAppMessageDisplayContent;

import java.util.List;

public abstract class DisplayContentMapper {
    public static final List toActions(MessageContent content) {
        // Rejects null content before its display content is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "<this>");
        InAppMessageDisplayContent displayContent = content.displayContent;
        List actions;
        if (displayContent instanceof InAppMessageDisplayContent.AirshipLayoutContent) {
            actions = mf.j.O(Ra.k.a(((InAppMessageDisplayContent.AirshipLayoutContent) displayContent).a.a.c));
        } else if (displayContent instanceof InAppMessageDisplayContent.BannerContent) {
            actions = buttonsToActions(((InAppMessageDisplayContent.BannerContent) displayContent).a.c);
        } else if (displayContent instanceof InAppMessageDisplayContent.CustomContent) {
            actions = mf.r_2.a;
        } else if (displayContent instanceof InAppMessageDisplayContent.FullscreenContent) {
            actions = buttonsToActions(((InAppMessageDisplayContent.FullscreenContent) displayContent).a.c);
        } else if (displayContent instanceof InAppMessageDisplayContent.HTMLContent) {
            Db.h_2 html = ((InAppMessageDisplayContent.HTMLContent) displayContent).a;
            // The flag is true unless html.e is exactly Boolean.FALSE: e null gives true, e TRUE
            // gives true, e FALSE gives false.
            actions = l4.D4_2.b(new Ra.k(html.a, Boolean.valueOf(!kotlin.jvm.internal.Intrinsics.areEqual(html.e, Boolean.FALSE))));
        } else {
            // Null display content also lands here, since instanceof is false for null.
            if (!(displayContent instanceof InAppMessageDisplayContent.ModalContent)) {
                throw new B5.q_2(17);
            }

            actions = buttonsToActions(((InAppMessageDisplayContent.ModalContent) displayContent).a.c);
        }

        return actions;
    }

    public static final List buttonsToActions(Fb.f_2 buttonInfo) {
        List actions;
        // Missing button info yields mf.r_2.a instead of failing.
        if (buttonInfo == null) {
            actions = mf.r_2.a;
        } else {
            // A null b throws NullPointerException here.
            int ordinal = buttonInfo.b.ordinal();
            String actionValue = buttonInfo.a;
            switch (ordinal) {
                // Ordinals 0 and 1 share one mapping: both give Ra.k(3, value), while ordinal 2
                // gives Ra.k(2, value).
                case 0:
                case 1:
                    actions = l4.D4_2.b(new Ra.k(3, actionValue));
                    break;
                case 2:
                    actions = l4.D4_2.b(new Ra.k(2, actionValue));
                    break;
                // Any ordinal above 2 throws B5.q_2.
                default:
                    throw new B5.q_2(17);
            }
        }

        return actions;
    }
}
