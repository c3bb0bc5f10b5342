/*
 * Holds two zero-argument actions for ProfilePresenter in one Kotlin Function0, chosen by the mode
 * given at construction. Mode 0 passes the repository's current profile to the profile activity.
 * Any other mode resets the profile content view and shows the content state. Both return
 * Unit.INSTANCE.
 */
package app.presenter2;

import com.velvalix.app.model.UserProfile;
import com.velvalix.app.ui.ProfileActivity;
import com.velvalix.app.ui.ProfilePartView;
import app.binding.ConstraintBinding;
import app.ui.ProfileHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileLoadAction extends Lambda implements Function0 {
    public final int mode;
    public final ProfilePresenter profilePresenter;

    public ProfileLoadAction(ProfilePresenter profilePresenter, int mode) {
        super(0);
        this.mode = mode;
        this.profilePresenter = profilePresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                UserProfile profile = this.profilePresenter.getUserAccountRepository().getCurrentProfile();
                // Needs both a current profile and an attached view; if either is missing, nothing
                // happens.
                if (profile != null) {
                    ProfileHost view = (ProfileHost) this.profilePresenter.view;
                    if (view != null) {
                        ((ProfileActivity) view).onProfileLoaded(profile);
                        break;
                    }
                }
                break;
            default:
                ProfileHost view2 = (ProfileHost) this.profilePresenter.view;
                if (view2 != null) {
                    ProfileActivity activity = (ProfileActivity) view2;
                    ConstraintBinding constraintBinding = activity.binding;
                    // An unset binding throws UninitializedPropertyAccessException, so the throw
                    // null after it is never reached.
                    if (constraintBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((ProfilePartView) constraintBinding.content).initialize();
                    // The content view is reinitialized first, then profileLoaded is cleared, then
                    // the content state is shown; with no view attached, all three steps are
                    // skipped.
                    activity.profileLoaded = false;
                    activity.setStateContent();
                    return Unit.INSTANCE;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
