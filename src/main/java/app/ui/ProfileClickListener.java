/*
 * Click handler for ProfilePartView, where the kind given at construction picks the action. Kinds
 * 0, 2, 25 and 26 call dispatchAction, and every other kind calls notifyListener with a fixed
 * code. Many kinds share a code, so the mapping from kind to code is many-to-one.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.ui.ProfilePartView;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Set by whoever attaches the listener; values 0 to 26 have their own branches, and any other
     * value falls to the default.
     */
    public final int kind;
    public final ProfilePartView view;

    public ProfileClickListener(ProfilePartView profilePartView, int kind) {
        this.kind = kind;
        this.view = profilePartView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfilePartView profilePartView = this.view;
        // Codes come in pairs of kinds: 1 and 13 send 108, 3 and 15 send 105, 4 and 16 send 104, 5
        // and 17 send 102, 6 and 21 send 103, 7 and 20 send 107, 9 and 23 send 203, 10 and 24 send
        // 204, and 11, 12 and the default send 106. Changing one kind of a pair leaves the other
        // sending the old code.
        switch (this.kind) {
            // Kinds 0, 2, 25 and 26 each call dispatchAction and send no code.
            case 0:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.dispatchAction();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(108);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.dispatchAction();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(105);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(104);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(102);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(103);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(107);
                break;
            // Codes in the 200s come only from kinds 8, 9, 10, 19, 22, 23 and 24; all other coded
            // kinds send a code in the 100s.
            case 8:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(201);
                break;
            case 9:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(203);
                break;
            case 10:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(204);
                break;
            case 11:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(106);
                break;
            case 12:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(106);
                break;
            case 13:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(108);
                break;
            // Codes 109, 110, 200, 201 and 202 each come from a single kind: 14, 18, 19, 8 and 22
            // respectively.
            case 14:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(109);
                break;
            case 15:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(105);
                break;
            case 16:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(104);
                break;
            case 17:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(102);
                break;
            case 18:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(110);
                break;
            case 19:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(200);
                break;
            case 20:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(107);
                break;
            case 21:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(103);
                break;
            case 22:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(202);
                break;
            case 23:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(203);
                break;
            case 24:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(204);
                break;
            case 25:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.dispatchAction();
                break;
            case 26:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.dispatchAction();
                break;
            // Any kind below 0 or above 26 ends here and sends 106, the same code as kinds 11 and
            // 12.
            default:
                Intrinsics.checkNotNullParameter(profilePartView, "this$0");
                profilePartView.notifyListener(106);
                break;
        }
    }
}
