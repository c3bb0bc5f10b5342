/*
 * Click handler for the in-content invite-friends prompt in InviteFriendsPromptPartView, where
 * kind picks the button. Both branches move the presenter's PromptScheduler on by one stage,
 * restart its stage time from currentTime and then hand a new EmptyStub to d_2.b().e. Kind 0 does
 * only that, while any other kind first opens the invite-friends screen with a fixed source label.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.ui.InviteFriendsPromptPartView;

import Tg.d_2;
import app.navigation.Navigator;
import app.presenter2.EmptyStub;
import app.presenter2.RetailerPresenter;
import app.shopping.PromptScheduler;
import base.BasePartView;
import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendsPromptClickListener implements View.OnClickListener {
    public final int kind;
    public final InviteFriendsPromptPartView view;

    public InviteFriendsPromptClickListener(InviteFriendsPromptPartView inviteFriendsPromptPartView, int kind) {
        this.kind = kind;
        this.view = inviteFriendsPromptPartView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BasePartView basePartView = this.view;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(basePartView, "this$0");
                // The scheduler must have been set on the presenter; otherwise an
                // uninitialized-property exception is thrown and nothing changes.
                PromptScheduler promptScheduler = ((RetailerPresenter) basePartView.getPresenter()).inContentPromptRepository;
                if (promptScheduler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInContentPromptRepository");
                    throw null;
                }
                // The stage is advanced before its start time is reset, so the timing of the new
                // stage begins at this click.
                promptScheduler.promptStage++;
                promptScheduler.promptStartSeconds = promptScheduler.currentTime();
                d_2.b().e(new EmptyStub());
                return;
            default:
                Intrinsics.checkNotNullParameter(basePartView, "this$0");
                RetailerPresenter retailerPresenter = (RetailerPresenter) basePartView.getPresenter();
                Navigator navigator = retailerPresenter.navigator;
                Object presenterView = retailerPresenter.view;
                navigator.getClass();
                // Navigation comes before the scheduler check, so a missing scheduler throws only
                // after the invite screen has already been opened.
                Navigator.openInviteFriends(presenterView, "Home in-content invite friends prompt");
                PromptScheduler promptScheduler2 = retailerPresenter.inContentPromptRepository;
                if (promptScheduler2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInContentPromptRepository");
                    throw null;
                }
                promptScheduler2.promptStage++;
                promptScheduler2.promptStartSeconds = promptScheduler2.currentTime();
                d_2.b().e(new EmptyStub());
                return;
        }
    }
}
