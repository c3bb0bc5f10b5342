/*
 * The profile page's views are kept as passed to the constructor: the root LinearLayout plus
 * twenty-five views, each stored in the field of the same name, in parameter order. There are no
 * lookups, no null checks and no logic. Every field but root is typed View, so the compiler checks
 * neither which view lands in which field nor its type.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of the profile page's layout (ProfilePartView): the header with the user's name,
 * picture and balance, the payout rows and the list of menu entries. Readers cast each view to
 * its type.
 */
public final class ProfilePartLayoutBinding {
    public final LinearLayout root;
    /**
     * A cast of one of these View fields to the wrong type fails only at run time, with a
     * ClassCastException at the reader.
     */
    public final View headerBackgroundView;
    public final View locationButton;
    public final View headerLayout;
    public final View appVersionText;
    public final View debugOptionsLayout;
    public final View versionText;
    public final View helpText;
    public final View inviteFriendsText;
    public final View settingsText;
    public final View newsletterText;
    public final View aboutText;
    public final View privacyText;
    public final View imprintText;
    public final View balanceLayout;
    public final View locationInitView;
    public final View supportKeyText;
    public final View logoutText;
    /**
     * The payout row, payoutLayout, and the warning row, payoutWarningLayout with its text, are
     * separate fields, so each can be changed on its own.
     */
    public final View payoutLayout;
    public final View accountText;
    public final View balanceText;
    public final View locationText;
    public final View payoutWarningLayout;
    public final View payoutWarningText;
    public final View userNameText;
    public final View profileImage;

    /**
     * Twenty-five of the parameters are plain View, so arguments passed in the wrong order compile
     * without warning and show up only as the wrong view being changed.
     */
    public ProfilePartLayoutBinding(LinearLayout root, View headerBackgroundView,
            View locationButton, View headerLayout, View appVersionText, View debugOptionsLayout,
            View versionText, View helpText, View inviteFriendsText, View settingsText,
            View newsletterText, View aboutText, View privacyText, View imprintText,
            View balanceLayout, View locationInitView, View supportKeyText, View logoutText,
            View payoutLayout, View accountText, View balanceText, View locationText,
            View payoutWarningLayout, View payoutWarningText, View userNameText,
            View profileImage) {
        // Each argument is stored as is; a null passed here stays null in its field until a reader
        // uses it.
        this.root = root;
        this.headerBackgroundView = headerBackgroundView;
        this.locationButton = locationButton;
        this.headerLayout = headerLayout;
        this.appVersionText = appVersionText;
        this.debugOptionsLayout = debugOptionsLayout;
        this.versionText = versionText;
        this.helpText = helpText;
        this.inviteFriendsText = inviteFriendsText;
        this.settingsText = settingsText;
        this.newsletterText = newsletterText;
        this.aboutText = aboutText;
        this.privacyText = privacyText;
        this.imprintText = imprintText;
        this.balanceLayout = balanceLayout;
        this.locationInitView = locationInitView;
        this.supportKeyText = supportKeyText;
        this.logoutText = logoutText;
        this.payoutLayout = payoutLayout;
        this.accountText = accountText;
        this.balanceText = balanceText;
        this.locationText = locationText;
        this.payoutWarningLayout = payoutWarningLayout;
        this.payoutWarningText = payoutWarningText;
        this.userNameText = userNameText;
        this.profileImage = profileImage;
    }

    /**
     * Returns the LinearLayout given as root; the fields themselves are public and final.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
