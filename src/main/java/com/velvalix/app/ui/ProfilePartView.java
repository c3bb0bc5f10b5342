/*
 * Displays a profile panel inside a vertical LinearLayout by inflating one of two layouts, wiring
 * up its views, and forwarding taps as int codes to a ValueCallback. The constructor calls
 * initialize, which inflates the layout that has a sign-in button. setStateSignedIn later swaps in
 * the richer layout and fills it from a UserProfile: name, support key, picture, balance and
 * payout warnings. Several values are held in public fields and setters (location,
 * locationVisible, inviteFriendsAvailable, debugOptionUnlocked, versionSuffix) and are read back
 * when a layout is inflated or refreshed, so a value set earlier takes effect on the next
 * inflateLayout or update call. Most updates write to both bindings and skip whichever one is
 * null.
 */
package com.velvalix.app.ui;

import scan.DisplayOptions;
import scan.ScanController;

import app.regex.StringUtils;

import databinding.ProfilePartLayoutBinding;

import app.presenter.AppUtilsKt;

import app.ui.ProfileClickListener;
import app.ui.ProfilePartCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.LocationData;

import resources.ColorResources;

import java.util.Locale;

import app.support.LinkTextSetter;

import views.ViewFinder;

import ya.D_2;
import ya.x_2;

import itemview.ProfilePartAltLayoutBinding;

import app.holder.AppTrackingEvents;

import callbacks.ValueCallback;

import app.regex.ListUtils;

/**
 * A LinearLayout that shows one of two profile layouts at a time and reports user actions to a
 * ValueCallback as ints.
 */
public final class ProfilePartView extends LinearLayout {
    // Read (and unused) by ProfilePartCallback before it reports an action.
    public static int initialIndex;

    /**
     * Binding of the layout that setStateSignedIn fills; it stays null until inflateLayout has
     * inflated that layout once. inflateLayout only assigns the binding of the layout it inflates,
     * so this field keeps its value when the other layout is shown later.
     */
    public ProfilePartLayoutBinding layoutBinding;
    /**
     * Binding of the layout with the sign-in button. initialize assigns it during construction,
     * and a failed lookup there throws, so it is non-null once the constructor returns.
     */
    public ProfilePartAltLayoutBinding altLayoutBinding;
    /**
     * Receiver for every action code sent through notifyListener; while it is null, codes are
     * dropped.
     */
    public ValueCallback actionListener;
    /**
     * Source of the zip code and place name that updateLocation shows; while it is null, the
     * location texts are left untouched.
     */
    public LocationData location;
    /**
     * Loader that setStateSignedIn uses for the profile picture; while it is null, the whole
     * picture step is skipped.
     */
    public x_2 imageRequestManager;
    /**
     * Read by updateInviteVisibility, which shows the invite texts when this is true and hides
     * them (GONE) when it is false.
     */
    public boolean inviteFriendsAvailable;
    /**
     * Kept so that inflateLayout can reapply the debug options visibility to a newly inflated
     * layout, whose views otherwise start with their layout defaults.
     */
    public boolean debugOptionUnlocked;
    /**
     * Chooses which of the two location controls setLocationInitState shows, and which code
     * dispatchAction sends; the constructor starts it at true.
     */
    public boolean locationVisible;

    /**
     * Appended in parentheses after the fixed version string in the versionText views; the
     * constructor sets it to empty so the first inflation does not print null.
     */
    public String versionSuffix;

    /**
     * Assigns locationVisible and versionSuffix before calling initialize, because initialize
     * already reads both. With the defaults (false and null), the location controls would start
     * the other way round and the version text would end in "(null)".
     */
    public ProfilePartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.locationVisible = true;
        this.versionSuffix = "";
        initialize();
    }

    /**
     * Toggles two complementary controls in both layouts. True shows the location init view or
     * button and hides the location button; false does the reverse. A null binding is skipped, so
     * this works whichever layouts have been inflated.
     */
    private final void setLocationInitState(boolean isVisible) {
        // 0 and 8 are View.VISIBLE and View.GONE.
        int visibility = isVisible ? 0 : 8;
        ProfilePartLayoutBinding binding = this.layoutBinding;
        View view = binding != null ? binding.locationInitView : null;
        if (view != null) {
            view.setVisibility(visibility);
        }
        ProfilePartAltLayoutBinding altBinding = this.altLayoutBinding;
        AppCompatButton appCompatButton = altBinding != null ? (AppCompatButton) altBinding.locationInitButton : null;
        if (appCompatButton != null) {
            appCompatButton.setVisibility(visibility);
        }
        // The second pair gets the inverted value, so within each layout exactly one of the two
        // location controls is visible.
        int visibility2 = isVisible ? 8 : 0;
        ProfilePartLayoutBinding binding2 = this.layoutBinding;
        View view2 = binding2 != null ? binding2.locationButton : null;
        if (view2 != null) {
            view2.setVisibility(visibility2);
        }
        ProfilePartAltLayoutBinding altBinding2 = this.altLayoutBinding;
        AppCompatButton appCompatButton2 = altBinding2 != null ? (AppCompatButton) altBinding2.locationButton : null;
        if (appCompatButton2 != null) {
            appCompatButton2.setVisibility(visibility2);
        }
    }

    /**
     * Sends 100 while locationVisible is true and 101 otherwise. It reads the same flag that
     * updateLocation passes to setLocationInitState to pick the visible location control.
     */
    public final void dispatchAction() {
        if (this.locationVisible) {
            notifyListener(100);
        } else {
            notifyListener(101);
        }
    }

    /**
     * Replaces all children with the layout for layoutId, binds that layout's required views, then
     * reapplies the version text, the debug options visibility and the click listeners. Only the
     * two ids in the switch inflate anything; any other id leaves this view empty and just
     * refreshes whatever bindings are already held. Throws NullPointerException naming the
     * resource when a required view is absent.
     */
    public final void inflateLayout(int layoutId) {
        setOrientation(LinearLayout.VERTICAL);
        // Clearing first keeps a single inflated layout as the child, since each call adds a fresh
        // one.
        removeAllViews();
        switch (layoutId) {
            case 2131558822: {
                // Inflated with attachToRoot false and then added explicitly, so the returned View
                // is the layout root itself and can be cast to LinearLayout for the binding.
                View inflate = LayoutInflater.from(getContext()).inflate(2131558822, this, false);
                addView(inflate);
                // Holds the id of the first absent view; it is only assigned on paths that leave
                // the labeled block through break missing.
                int missingId;
                // Every required view is looked up in turn; the first missing one is reported.
                missing: {
                    ImageView headerBackgroundView = (ImageView) ViewFinder.findView(inflate, 2131361977);
                    if (headerBackgroundView == null) {
                        missingId = 2131361977;
                        break missing;
                    }
                    AppCompatButton locationButton = (AppCompatButton) ViewFinder.findView(inflate, 2131362115);
                    if (locationButton == null) {
                        missingId = 2131362115;
                        break missing;
                    }
                    // Looked up only to confirm the view exists; it is not stored in the binding,
                    // and neither are the other views checked this way below.
                    if ((ImageView) ViewFinder.findView(inflate, 2131362190) == null) {
                        missingId = 2131362190;
                        break missing;
                    }
                    ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findView(inflate, 2131362574);
                    if (headerLayout == null) {
                        missingId = 2131362574;
                        break missing;
                    }
                    TextView appVersionText = (TextView) ViewFinder.findView(inflate, 2131362601);
                    if (appVersionText == null) {
                        missingId = 2131362601;
                        break missing;
                    }
                    LinearLayout debugOptionsLayout = (LinearLayout) ViewFinder.findView(inflate, 2131362603);
                    if (debugOptionsLayout == null) {
                        missingId = 2131362603;
                        break missing;
                    }
                    TextView versionText = (TextView) ViewFinder.findView(inflate, 2131362604);
                    if (versionText == null) {
                        missingId = 2131362604;
                        break missing;
                    }
                    TextView helpText = (TextView) ViewFinder.findView(inflate, 2131362605);
                    if (helpText == null) {
                        missingId = 2131362605;
                        break missing;
                    }
                    TextView inviteFriendsText = (TextView) ViewFinder.findView(inflate, 2131362607);
                    if (inviteFriendsText == null) {
                        missingId = 2131362607;
                        break missing;
                    }
                    TextView settingsText = (TextView) ViewFinder.findView(inflate, 2131362608);
                    if (settingsText == null) {
                        missingId = 2131362608;
                        break missing;
                    }
                    TextView newsletterText = (TextView) ViewFinder.findView(inflate, 2131362610);
                    if (newsletterText == null) {
                        missingId = 2131362610;
                        break missing;
                    }
                    TextView aboutText = (TextView) ViewFinder.findView(inflate, 2131362611);
                    if (aboutText == null) {
                        missingId = 2131362611;
                        break missing;
                    }
                    TextView privacyText = (TextView) ViewFinder.findView(inflate, 2131362612);
                    if (privacyText == null) {
                        missingId = 2131362612;
                        break missing;
                    }
                    TextView imprintText = (TextView) ViewFinder.findView(inflate, 2131362613);
                    if (imprintText == null) {
                        missingId = 2131362613;
                        break missing;
                    }
                    LinearLayout balanceLayout = (LinearLayout) ViewFinder.findView(inflate, 2131362614);
                    if (balanceLayout == null) {
                        missingId = 2131362614;
                        break missing;
                    }
                    if ((TextView) ViewFinder.findView(inflate, 2131362615) == null) {
                        missingId = 2131362615;
                        break missing;
                    }
                    TextView locationInitView = (TextView) ViewFinder.findView(inflate, 2131362616);
                    if (locationInitView == null) {
                        missingId = 2131362616;
                        break missing;
                    }
                    TextView supportKeyText = (TextView) ViewFinder.findView(inflate, 2131362619);
                    if (supportKeyText == null) {
                        missingId = 2131362619;
                        break missing;
                    }
                    TextView logoutText = (TextView) ViewFinder.findView(inflate, 2131362621);
                    if (logoutText == null) {
                        missingId = 2131362621;
                        break missing;
                    }
                    LinearLayout payoutLayout = (LinearLayout) ViewFinder.findView(inflate, 2131362622);
                    if (payoutLayout == null) {
                        missingId = 2131362622;
                        break missing;
                    }
                    if ((TextView) ViewFinder.findView(inflate, 2131362623) == null) {
                        missingId = 2131362623;
                        break missing;
                    }
                    TextView accountText = (TextView) ViewFinder.findView(inflate, 2131362624);
                    if (accountText == null) {
                        missingId = 2131362624;
                        break missing;
                    }
                    AppCompatButton balanceText = (AppCompatButton) ViewFinder.findView(inflate, 2131362711);
                    if (balanceText == null) {
                        missingId = 2131362711;
                        break missing;
                    }
                    TextView locationText = (TextView) ViewFinder.findView(inflate, 2131362714);
                    if (locationText == null) {
                        missingId = 2131362714;
                        break missing;
                    }
                    if ((LinearLayout) ViewFinder.findView(inflate, 2131363087) == null) {
                        missingId = 2131363087;
                        break missing;
                    }
                    LinearLayout payoutWarningLayout = (LinearLayout) ViewFinder.findView(inflate, 2131363107);
                    if (payoutWarningLayout == null) {
                        missingId = 2131363107;
                        break missing;
                    }
                    TextView payoutWarningText = (TextView) ViewFinder.findView(inflate, 2131363108);
                    if (payoutWarningText == null) {
                        missingId = 2131363108;
                        break missing;
                    }
                    if ((TextView) ViewFinder.findView(inflate, 2131363109) == null) {
                        missingId = 2131363109;
                        break missing;
                    }
                    TextView userNameText = (TextView) ViewFinder.findView(inflate, 2131363764);
                    if (userNameText == null) {
                        missingId = 2131363764;
                        break missing;
                    }
                    ImageView profileImage = (ImageView) ViewFinder.findView(inflate, 2131363767);
                    if (profileImage == null) {
                        missingId = 2131363767;
                        break missing;
                    }
                    // Reached only when every lookup succeeded. The argument order has to match
                    // the ProfilePartLayoutBinding constructor, so adding a view means changing
                    // both.
                    this.layoutBinding = new ProfilePartLayoutBinding(
                            (LinearLayout) inflate, headerBackgroundView, locationButton, headerLayout, appVersionText,
                            debugOptionsLayout, versionText, helpText, inviteFriendsText, settingsText, newsletterText,
                            aboutText, privacyText, imprintText, balanceLayout, locationInitView, supportKeyText,
                            logoutText, payoutLayout, accountText, balanceText, locationText, payoutWarningLayout,
                            payoutWarningText, userNameText, profileImage);
                    // This plain break exits the switch, not just the labeled block, so the throw
                    // below runs only after a break missing.
                    break;
                }
                // getResourceName turns the numeric id into its resource name, so the message
                // identifies the missing view by name rather than by number.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 2131558823: {
                // Same lookup pattern as the other case. This layout has no header background,
                // balance, payout, support key, logout, account or user name views, and adds
                // locationInitButton and signInButton.
                View inflate = LayoutInflater.from(getContext()).inflate(2131558823, this, false);
                addView(inflate);
                int missingId;
                // Every required view is looked up in turn; the first missing one is reported.
                missing: {
                    AppCompatButton locationButton = (AppCompatButton) ViewFinder.findView(inflate, 2131362115);
                    if (locationButton == null) {
                        missingId = 2131362115;
                        break missing;
                    }
                    if ((ImageView) ViewFinder.findView(inflate, 2131362190) == null) {
                        missingId = 2131362190;
                        break missing;
                    }
                    ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findView(inflate, 2131362574);
                    if (headerLayout == null) {
                        missingId = 2131362574;
                        break missing;
                    }
                    TextView appVersionText = (TextView) ViewFinder.findView(inflate, 2131362601);
                    if (appVersionText == null) {
                        missingId = 2131362601;
                        break missing;
                    }
                    LinearLayout debugOptionsLayout = (LinearLayout) ViewFinder.findView(inflate, 2131362603);
                    if (debugOptionsLayout == null) {
                        missingId = 2131362603;
                        break missing;
                    }
                    TextView versionText = (TextView) ViewFinder.findView(inflate, 2131362604);
                    if (versionText == null) {
                        missingId = 2131362604;
                        break missing;
                    }
                    TextView helpText = (TextView) ViewFinder.findView(inflate, 2131362605);
                    if (helpText == null) {
                        missingId = 2131362605;
                        break missing;
                    }
                    TextView inviteFriendsText = (TextView) ViewFinder.findView(inflate, 2131362607);
                    if (inviteFriendsText == null) {
                        missingId = 2131362607;
                        break missing;
                    }
                    TextView settingsText = (TextView) ViewFinder.findView(inflate, 2131362608);
                    if (settingsText == null) {
                        missingId = 2131362608;
                        break missing;
                    }
                    // Counterpart of locationInitView in the other layout; setLocationInitState
                    // toggles both.
                    AppCompatButton locationInitButton = (AppCompatButton) ViewFinder.findView(inflate, 2131362609);
                    if (locationInitButton == null) {
                        missingId = 2131362609;
                        break missing;
                    }
                    TextView newsletterText = (TextView) ViewFinder.findView(inflate, 2131362610);
                    if (newsletterText == null) {
                        missingId = 2131362610;
                        break missing;
                    }
                    TextView aboutText = (TextView) ViewFinder.findView(inflate, 2131362611);
                    if (aboutText == null) {
                        missingId = 2131362611;
                        break missing;
                    }
                    TextView privacyText = (TextView) ViewFinder.findView(inflate, 2131362612);
                    if (privacyText == null) {
                        missingId = 2131362612;
                        break missing;
                    }
                    TextView imprintText = (TextView) ViewFinder.findView(inflate, 2131362613);
                    if (imprintText == null) {
                        missingId = 2131362613;
                        break missing;
                    }
                    // Optional view, looked up but not bound
                    ViewFinder.findView(inflate, 2131362712);
                    TextView locationText = (TextView) ViewFinder.findView(inflate, 2131362714);
                    if (locationText == null) {
                        missingId = 2131362714;
                        break missing;
                    }
                    if ((LinearLayout) ViewFinder.findView(inflate, 2131363087) == null) {
                        missingId = 2131363087;
                        break missing;
                    }
                    // Optional view, looked up but not bound
                    ViewFinder.findView(inflate, 2131363171);
                    AppCompatButton signInButton = (AppCompatButton) ViewFinder.findView(inflate, 2131363400);
                    if (signInButton == null) {
                        missingId = 2131363400;
                        break missing;
                    }
                    // Optional view, looked up but not bound
                    ViewFinder.findView(inflate, 2131363616);
                    // Must exist but is not bound; setStateSignedIn loads the picture only into
                    // the other layout's profileImage.
                    if ((ImageView) ViewFinder.findView(inflate, 2131363767) == null) {
                        missingId = 2131363767;
                        break missing;
                    }
                    // The argument order has to match the ProfilePartAltLayoutBinding constructor.
                    this.altLayoutBinding = new ProfilePartAltLayoutBinding(
                            (LinearLayout) inflate, locationButton, headerLayout, appVersionText, debugOptionsLayout,
                            versionText, helpText, inviteFriendsText, settingsText, locationInitButton, newsletterText,
                            aboutText, privacyText, imprintText, locationText, signInButton);
                    break;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
        // Shows the fixed version string followed by versionSuffix in parentheses. With
        // versionSuffix "7" the text ends in " (7)"; with the default empty suffix it ends in "
        // ()".
        TextView versionText = layoutBinding != null ? (TextView) layoutBinding.versionText : null;
        if (versionText != null) {
            versionText.setText("2024.12.676 (" + this.versionSuffix + ")");
        }
        LinearLayout debugOptionsLayout = layoutBinding != null ? (LinearLayout) layoutBinding.debugOptionsLayout : null;
        if (debugOptionsLayout != null) {
            // Reapplies the stored flag, VISIBLE when unlocked and GONE otherwise, so a freshly
            // inflated layout matches the last setDebugOptionUnlocked call.
            debugOptionsLayout.setVisibility(this.debugOptionUnlocked ? 0 : 8);
        }
        TextView altVersionText = altLayoutBinding != null ? (TextView) altLayoutBinding.versionText : null;
        if (altVersionText != null) {
            altVersionText.setText("2024.12.676 (" + this.versionSuffix + ")");
        }
        LinearLayout altDebugOptionsLayout = altLayoutBinding != null ? (LinearLayout) altLayoutBinding.debugOptionsLayout : null;
        if (altDebugOptionsLayout != null) {
            // Gives the same result as for the other layout; only the condition is written
            // inverted.
            altDebugOptionsLayout.setVisibility(!this.debugOptionUnlocked ? 8 : 0);
        }
        // Each clickable view gets its own ProfileClickListener holding this view and an int code.
        // The two layouts use different codes for views with the same role; for example,
        // locationButton gets 2 here and 26 in the other layout. Listeners are set on every
        // inflation because the views are new each time.
        ProfilePartLayoutBinding binding = this.layoutBinding;
        if (binding != null) {
            binding.locationInitView.setOnClickListener(new ProfileClickListener(this, 0));
        }
        ProfilePartLayoutBinding binding2 = this.layoutBinding;
        if (binding2 != null) {
            binding2.locationButton.setOnClickListener(new ProfileClickListener(this, 2));
        }
        ProfilePartLayoutBinding binding3 = this.layoutBinding;
        if (binding3 != null) {
            binding3.helpText.setOnClickListener(new ProfileClickListener(this, 12));
        }
        ProfilePartLayoutBinding binding4 = this.layoutBinding;
        if (binding4 != null) {
            ((LinearLayout) binding4.debugOptionsLayout).setOnClickListener(new ProfileClickListener(this, 13));
        }
        ProfilePartLayoutBinding binding5 = this.layoutBinding;
        if (binding5 != null) {
            ((TextView) binding5.accountText).setOnClickListener(new ProfileClickListener(this, 14));
        }
        ProfilePartLayoutBinding binding6 = this.layoutBinding;
        if (binding6 != null) {
            binding6.imprintText.setOnClickListener(new ProfileClickListener(this, 15));
        }
        ProfilePartLayoutBinding binding7 = this.layoutBinding;
        if (binding7 != null) {
            binding7.inviteFriendsText.setOnClickListener(new ProfileClickListener(this, 16));
        }
        ProfilePartLayoutBinding binding8 = this.layoutBinding;
        if (binding8 != null) {
            binding8.privacyText.setOnClickListener(new ProfileClickListener(this, 17));
        }
        ProfilePartLayoutBinding binding9 = this.layoutBinding;
        if (binding9 != null) {
            ((LinearLayout) binding9.payoutLayout).setOnClickListener(new ProfileClickListener(this, 18));
        }
        ProfilePartLayoutBinding binding10 = this.layoutBinding;
        if (binding10 != null) {
            binding10.logoutText.setOnClickListener(new ProfileClickListener(this, 19));
        }
        ProfilePartLayoutBinding binding11 = this.layoutBinding;
        if (binding11 != null) {
            binding11.helpText.setOnClickListener(new ProfileClickListener(this, 11));
        }
        ProfilePartLayoutBinding binding12 = this.layoutBinding;
        if (binding12 != null) {
            binding12.settingsText.setOnClickListener(new ProfileClickListener(this, 20));
        }
        ProfilePartLayoutBinding binding13 = this.layoutBinding;
        if (binding13 != null) {
            binding13.aboutText.setOnClickListener(new ProfileClickListener(this, 21));
        }
        ProfilePartLayoutBinding binding14 = this.layoutBinding;
        if (binding14 != null) {
            ((LinearLayout) binding14.balanceLayout).setOnClickListener(new ProfileClickListener(this, 22));
        }
        ProfilePartLayoutBinding binding15 = this.layoutBinding;
        if (binding15 != null) {
            binding15.newsletterText.setOnClickListener(new ProfileClickListener(this, 23));
        }
        ProfilePartLayoutBinding binding16 = this.layoutBinding;
        if (binding16 != null) {
            binding16.headerLayout.setOnClickListener(new ProfileClickListener(this, 24));
        }
        // Listeners for the layout with the sign-in button; signInButton, with code 8, exists only
        // in this layout.
        ProfilePartAltLayoutBinding altBinding = this.altLayoutBinding;
        if (altBinding != null) {
            ((AppCompatButton) altBinding.locationInitButton).setOnClickListener(new ProfileClickListener(this, 25));
        }
        ProfilePartAltLayoutBinding altBinding2 = this.altLayoutBinding;
        if (altBinding2 != null) {
            ((AppCompatButton) altBinding2.locationButton).setOnClickListener(new ProfileClickListener(this, 26));
        }
        ProfilePartAltLayoutBinding altBinding3 = this.altLayoutBinding;
        if (altBinding3 != null) {
            ((TextView) altBinding3.helpText).setOnClickListener(new ProfileClickListener(this, 27));
        }
        ProfilePartAltLayoutBinding altBinding4 = this.altLayoutBinding;
        if (altBinding4 != null) {
            ((LinearLayout) altBinding4.debugOptionsLayout).setOnClickListener(new ProfileClickListener(this, 1));
        }
        ProfilePartAltLayoutBinding altBinding5 = this.altLayoutBinding;
        if (altBinding5 != null) {
            ((TextView) altBinding5.imprintText).setOnClickListener(new ProfileClickListener(this, 3));
        }
        ProfilePartAltLayoutBinding altBinding6 = this.altLayoutBinding;
        if (altBinding6 != null) {
            ((TextView) altBinding6.inviteFriendsText).setOnClickListener(new ProfileClickListener(this, 4));
        }
        ProfilePartAltLayoutBinding altBinding7 = this.altLayoutBinding;
        if (altBinding7 != null) {
            ((TextView) altBinding7.privacyText).setOnClickListener(new ProfileClickListener(this, 5));
        }
        ProfilePartAltLayoutBinding altBinding8 = this.altLayoutBinding;
        if (altBinding8 != null) {
            ((TextView) altBinding8.aboutText).setOnClickListener(new ProfileClickListener(this, 6));
        }
        ProfilePartAltLayoutBinding altBinding9 = this.altLayoutBinding;
        if (altBinding9 != null) {
            ((TextView) altBinding9.settingsText).setOnClickListener(new ProfileClickListener(this, 7));
        }
        ProfilePartAltLayoutBinding altBinding10 = this.altLayoutBinding;
        if (altBinding10 != null) {
            ((AppCompatButton) altBinding10.signInButton).setOnClickListener(new ProfileClickListener(this, 8));
        }
        ProfilePartAltLayoutBinding altBinding11 = this.altLayoutBinding;
        if (altBinding11 != null) {
            ((TextView) altBinding11.newsletterText).setOnClickListener(new ProfileClickListener(this, 9));
        }
        ProfilePartAltLayoutBinding altBinding12 = this.altLayoutBinding;
        if (altBinding12 != null) {
            ((ConstraintLayout) altBinding12.headerLayout).setOnClickListener(new ProfileClickListener(this, 10));
        }
    }

    /**
     * Shows or hides the invite-friends text in both layouts according to inviteFriendsAvailable.
     * initialize, setStateSignedIn and setInviteFriendsAvailable all call it, so newly inflated
     * views pick up the stored flag.
     */
    public final void updateInviteVisibility() {
        ProfilePartLayoutBinding binding = this.layoutBinding;
        View view = binding != null ? binding.inviteFriendsText : null;
        if (view != null) {
            view.setVisibility(this.inviteFriendsAvailable ? 0 : 8);
        }
        ProfilePartAltLayoutBinding altBinding = this.altLayoutBinding;
        TextView textView = altBinding != null ? (TextView) altBinding.inviteFriendsText : null;
        if (textView != null) {
            textView.setVisibility(this.inviteFriendsAvailable ? 0 : 8);
        }
    }

    /**
     * Fills both location texts from location when it is non-null, then always syncs the location
     * controls with locationVisible, so the controls are set even before any location is known.
     */
    public final void updateLocation() {
        if (this.location != null) {
            ProfilePartLayoutBinding binding = this.layoutBinding;
            TextView textView = binding != null ? (TextView) binding.locationText : null;
            if (textView != null) {
                // Formatted with LocalConfig.DEFAULT_LOCALE and the pattern "%s %s", zip code
                // first and place name second.
                Locale locale = LocalConfig.DEFAULT_LOCALE;
                LocationData locationData = this.location;
                LocationData locationData2 = this.location;
                AppTrackingEvents.setFormattedText(new Object[]{locationData.getZipCode(), locationData2.getPlaceName()}, 2, locale, "%s %s", textView);
            }
            ProfilePartAltLayoutBinding altBinding = this.altLayoutBinding;
            TextView textView2 = altBinding != null ? (TextView) altBinding.locationText : null;
            if (textView2 != null) {
                Locale locale2 = LocalConfig.DEFAULT_LOCALE;
                LocationData locationData3 = this.location;
                LocationData locationData4 = this.location;
                AppTrackingEvents.setFormattedText(new Object[]{locationData3.getZipCode(), locationData4.getPlaceName()}, 2, locale2, "%s %s", textView2);
            }
        }
        // Runs outside the null check, so the location controls get the right visibility after
        // every inflation.
        setLocationInitState(this.locationVisible);
    }

    /**
     * Builds the initial state: inflates the layout with the sign-in button, applies location and
     * invite visibility, then writes the app version into appVersionText. Because the constructor
     * calls it, only locationVisible and versionSuffix have been assigned by then; the listener,
     * location and other flags still hold their defaults.
     */
    public final void initialize() {
        inflateLayout(2131558823);
        updateLocation();
        updateInviteVisibility();
        // Reads only altLayoutBinding, the binding that inflateLayout has just created.
        ProfilePartAltLayoutBinding altBinding = this.altLayoutBinding;
        TextView appVersionText = altBinding != null ? (TextView) altBinding.appVersionText : null;
        if (appVersionText != null) {
            // A format string from resources takes the fixed version string as its single
            // argument.
            String string = getContext().getString(2132017981);
            Locale locale = LocalConfig.DEFAULT_LOCALE;
            AppTrackingEvents.setFormattedText(new Object[]{"2024.12.676"}, 1, locale, string, appVersionText);
        }
    }

    /**
     * Forwards the code to actionListener; with no listener set, the code is dropped without any
     * error.
     */
    public final void notifyListener(int action) {
        ValueCallback clickListener = this.actionListener;
        if (clickListener != null) {
            clickListener.onResult(action);
        }
    }

    /**
     * Stores the flag first so a later inflateLayout keeps the same visibility. It then shows (0)
     * or hides (8) the debug options in whichever layouts are bound.
     */
    public final void setDebugOptionUnlocked(boolean debugOptionUnlocked) {
        int visibility = 0;
        this.debugOptionUnlocked = debugOptionUnlocked;
        LinearLayout linearLayout = null;
        ProfilePartLayoutBinding binding = this.layoutBinding;
        LinearLayout linearLayout2 = binding != null ? (LinearLayout) binding.debugOptionsLayout : null;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(debugOptionUnlocked ? 0 : 8);
        }
        ProfilePartAltLayoutBinding altBinding = this.altLayoutBinding;
        if (altBinding != null) {
            linearLayout = (LinearLayout) altBinding.debugOptionsLayout;
        }
        if (linearLayout != null) {
            if (!debugOptionUnlocked) {
                visibility = 8;
            }
            linearLayout.setVisibility(visibility);
        }
    }

    /**
     * Stores the flag and applies it at once; the inflations in initialize and setStateSignedIn
     * apply it again to their new views.
     */
    public final void setInviteFriendsAvailable(boolean inviteFriendsAvailable) {
        this.inviteFriendsAvailable = inviteFriendsAvailable;
        updateInviteVisibility();
    }

    /**
     * Shows or hides the newsletter texts in both bindings. The value is not stored, so after a
     * later inflateLayout the newsletter views keep the visibility their layout file gives them
     * until this is called again.
     */
    public final void setNewsletterSubscriptionAvailable(boolean available) {
        View view = null;
        ProfilePartLayoutBinding profilePartLayoutBinding = this.layoutBinding;
        View view2 = profilePartLayoutBinding != null ? profilePartLayoutBinding.newsletterText : null;
        if (view2 != null) {
            view2.setVisibility(available ? 0 : 8);
        }
        ProfilePartAltLayoutBinding profilePartAltLayoutBinding = this.altLayoutBinding;
        if (profilePartAltLayoutBinding != null) {
            view = (TextView) profilePartAltLayoutBinding.newsletterText;
        }
        if (view != null) {
            view.setVisibility(available ? 0 : 8);
        }
    }

    /**
     * Switches to the signed-in layout and fills it from userProfile. inflateLayout has to run
     * first because it creates the layoutBinding that every later step writes to; updateLocation
     * and the final updateInviteVisibility then reapply stored state to the new views. userProfile
     * must not be null, since its getters are called outside any check, for example when choosing
     * the display name.
     */
    public final void setStateSignedIn(UserProfile userProfile) {
        inflateLayout(2131558822);
        updateLocation();
        TextView textView = null;
        ProfilePartLayoutBinding binding = this.layoutBinding;
        TextView supportKeyText = binding != null ? (TextView) binding.supportKeyText : null;
        if (supportKeyText != null) {
            // The customer support key is inserted into a format string from resources.
            String string = getContext().getString(2132017985);
            Locale locale = LocalConfig.DEFAULT_LOCALE;
            AppTrackingEvents.setFormattedText(new Object[]{userProfile.getCustomerSupportKey()}, 1, locale, string, supportKeyText);
        }
        ProfilePartLayoutBinding binding2 = this.layoutBinding;
        TextView appVersionText = binding2 != null ? (TextView) binding2.appVersionText : null;
        if (appVersionText != null) {
            // Uses the same version format string as initialize, this time for the signed-in
            // layout's appVersionText.
            String string2 = getContext().getString(2132017981);
            Locale locale2 = LocalConfig.DEFAULT_LOCALE;
            AppTrackingEvents.setFormattedText(new Object[]{"2024.12.676"}, 1, locale2, string2, appVersionText);
        }
        // Everything in this labeled block is optional. A missing ImageView or loader breaks out
        // of it, and any exception, including the IllegalStateException thrown below, is
        // swallowed, so the name, balance and warnings are still filled.
        skipImage:{
            try {
                ProfilePartLayoutBinding binding3 = this.layoutBinding;
                ImageView profileImage = binding3 != null ? (ImageView) binding3.profileImage : null;
                if (profileImage == null || this.imageRequestManager == null) {
                    break skipImage;
                }
                // Builds the options object from a ScanController that carries a single-colour
                // ColorStateList from a colour resource and is marked started; both request paths
                // below apply it through h.
                ScanController controller = new ScanController(0);
                ColorStateList listener = ColorStateList.valueOf(ColorResources.getColor(getContext(), 2131100536));
                controller.listener = listener;
                controller.started = true;
                DisplayOptions diskCacheStrategy = new DisplayOptions(controller);
                // str ends up null for a null URL and is unchanged when the URL starts with https.
                // Any other URL is passed through StringUtils.replace with the arguments http and
                // https.
                String profilePictureUrl = userProfile.getProfilePictureUrl();
                // Plain http picture URLs are upgraded to https
                String str = (profilePictureUrl == null || !ListUtils.startsWith(profilePictureUrl, "https", false)) ? userProfile.getProfilePictureUrl() != null ? StringUtils.replace(false, userProfile.getProfilePictureUrl(), "http", "https") : null : userProfile.getProfilePictureUrl();
                // A null or empty URL never reaches str. Instead, a request is constructed with
                // imageRequestManager, a null second argument and a resource id, and its d call
                // receives the profile ImageView.
                if (TextUtils.isEmpty(userProfile.getProfilePictureUrl())) {
                    x_2 imageLoader = this.imageRequestManager;
                    D_2 request = new D_2(imageLoader, null, 2131231741);
                    request.h(diskCacheStrategy);
                    ProfilePartLayoutBinding binding4 = this.layoutBinding;
                    request.d(binding4 != null ? (ImageView) binding4.profileImage : null, null);
                } else {
                    x_2 imageLoader2 = this.imageRequestManager;
                    // A non-empty URL loads str. Both sizes given to requestOptions.a are 80.0f
                    // passed through AppUtilsKt.dpToPx.
                    D_2 request2 = imageLoader2.d(str);
                    D_2.Data requestOptions = request2.b;
                    int dpToPx = AppUtilsKt.dpToPx(getContext(), 80.0f);
                    int dpToPx2 = AppUtilsKt.dpToPx(getContext(), 80.0f);
                    requestOptions.a(dpToPx, dpToPx2);
                    // centerCrop and centerInside exclude each other here. If centerInside is
                    // already set, this throw lands in the catch below and the picture is skipped.
                    if (requestOptions.centerInside) {
                        throw new IllegalStateException("Center crop can not be used after calling centerInside");
                    }
                    requestOptions.centerCrop = true;
                    requestOptions.centerCropGravity = 17;
                    request2.h(diskCacheStrategy);
                    ProfilePartLayoutBinding binding5 = this.layoutBinding;
                    request2.d(binding5 != null ? (ImageView) binding5.profileImage : null, null);
                }
            } catch (Exception e) {
                // Failures while loading the profile picture are ignored.
            }
        }
        // Display name fallback, where the first non-empty option wins: first and last name joined
        // by a space, then first name alone, last name, email, customer support key, and finally
        // the literal n/a. For example, an empty first name with last name Smith shows Smith.
        if (!TextUtils.isEmpty(userProfile.getFirstName()) && !TextUtils.isEmpty(userProfile.getLastName())) {
            ProfilePartLayoutBinding binding6 = this.layoutBinding;
            TextView nameText = binding6 != null ? (TextView) binding6.userNameText : null;
            if (nameText != null) {
                Locale locale3 = LocalConfig.DEFAULT_LOCALE;
                AppTrackingEvents.setFormattedText(new Object[]{userProfile.getFirstName(), userProfile.getLastName()}, 2, locale3, "%s %s", nameText);
            }
        } else if (!TextUtils.isEmpty(userProfile.getFirstName())) {
            ProfilePartLayoutBinding binding7 = this.layoutBinding;
            TextView textView2 = binding7 != null ? (TextView) binding7.userNameText : null;
            if (textView2 != null) {
                textView2.setText(userProfile.getFirstName());
            }
        } else if (!TextUtils.isEmpty(userProfile.getLastName())) {
            ProfilePartLayoutBinding binding8 = this.layoutBinding;
            TextView textView3 = binding8 != null ? (TextView) binding8.userNameText : null;
            if (textView3 != null) {
                textView3.setText(userProfile.getLastName());
            }
        } else if (!TextUtils.isEmpty(userProfile.getEmail())) {
            ProfilePartLayoutBinding binding9 = this.layoutBinding;
            TextView textView4 = binding9 != null ? (TextView) binding9.userNameText : null;
            if (textView4 != null) {
                textView4.setText(userProfile.getEmail());
            }
        } else if (!TextUtils.isEmpty(userProfile.getCustomerSupportKey())) {
            ProfilePartLayoutBinding binding10 = this.layoutBinding;
            TextView textView5 = binding10 != null ? (TextView) binding10.userNameText : null;
            if (textView5 != null) {
                textView5.setText(userProfile.getCustomerSupportKey());
            }
        } else {
            ProfilePartLayoutBinding binding11 = this.layoutBinding;
            TextView fallbackText = binding11 != null ? (TextView) binding11.userNameText : null;
            if (fallbackText != null) {
                fallbackText.setText("n/a");
            }
        }
        // A null balance writes an empty string; otherwise the amount goes through
        // AppUtilsKt.formatPrice with true as its second argument.
        if (userProfile.getBalance() != null) {
            ProfilePartLayoutBinding binding12 = this.layoutBinding;
            if (binding12 != null) {
                textView = (TextView) binding12.balanceText;
            }
            if (textView != null) {
                Double balance = userProfile.getBalance();
                textView.setText(AppUtilsKt.formatPrice(balance.doubleValue(), true));
            }
        } else {
            ProfilePartLayoutBinding binding13 = this.layoutBinding;
            if (binding13 != null) {
                textView = (TextView) binding13.balanceText;
            }
            if (textView != null) {
                textView.setText("");
            }
        }
        // The hard limit is checked before the soft one, so a profile with both flags set gets the
        // hard warning text, callback code 0 and hard styling. With neither flag set, the neutral
        // styling is applied and the warning row is hidden.
        ProfilePartLayoutBinding binding14 = this.layoutBinding;
        if (binding14 != null) {
            TextView warningText = (TextView) binding14.payoutWarningText;
            if (userProfile.isPayoutHardWarningLimitReached()) {
                String full_text = getResources().getString(2132018472);
                // LinkTextSetter.setLinkText receives the resource text and a ProfilePartCallback
                // with code 0; the soft branch uses code 1.
                LinkTextSetter.setLinkText(warningText, full_text, new ProfilePartCallback(this, 0));
                applyWarningState(true, false);
            } else if (userProfile.isPayoutSoftWarningLimitReached()) {
                String full_text2 = getResources().getString(2132018474);
                LinkTextSetter.setLinkText(warningText, full_text2, new ProfilePartCallback(this, 1));
                applyWarningState(false, true);
            } else {
                applyWarningState(false, false);
            }
        }
        // Applied again here because the signed-in layout has just been inflated, and its invite
        // text starts with the layout file's visibility.
        updateInviteVisibility();
    }

    /**
     * Styles the signed-in header and balance for one of three states, and isHardWarning wins when
     * both flags are true. Each state sets a header background, a balance background and text
     * colour, and the payout warning row's visibility: shown for either warning, GONE otherwise.
     * Only layoutBinding is touched, so this does nothing while only the other layout has been
     * inflated.
     */
    public final void applyWarningState(boolean isHardWarning, boolean isSoftWarning) {
        // Shared across the branches; only one branch runs, so it is assigned at most once.
        LinearLayout linearLayout = null;
        if (isHardWarning) {
            ProfilePartLayoutBinding binding = this.layoutBinding;
            if (binding != null) {
                binding.headerBackgroundView.setBackgroundResource(2131231307);
            }
            ProfilePartLayoutBinding binding2 = this.layoutBinding;
            if (binding2 != null) {
                ((TextView) binding2.balanceText).setBackgroundResource(2131230961);
            }
            ProfilePartLayoutBinding binding3 = this.layoutBinding;
            if (binding3 != null) {
                ((TextView) binding3.balanceText).setTextColor(ColorResources.getColor(getContext(), 2131099732));
            }
            ProfilePartLayoutBinding binding4 = this.layoutBinding;
            if (binding4 != null) {
                linearLayout = (LinearLayout) binding4.payoutWarningLayout;
            }
            if (linearLayout != null) {
                linearLayout.setVisibility(0);
            }
        } else if (isSoftWarning) {
            ProfilePartLayoutBinding binding5 = this.layoutBinding;
            if (binding5 != null) {
                binding5.headerBackgroundView.setBackgroundResource(2131231306);
            }
            ProfilePartLayoutBinding binding6 = this.layoutBinding;
            if (binding6 != null) {
                ((TextView) binding6.balanceText).setBackgroundResource(2131230960);
            }
            ProfilePartLayoutBinding binding7 = this.layoutBinding;
            if (binding7 != null) {
                ((TextView) binding7.balanceText).setTextColor(ColorResources.getColor(getContext(), 2131100611));
            }
            ProfilePartLayoutBinding binding8 = this.layoutBinding;
            if (binding8 != null) {
                linearLayout = (LinearLayout) binding8.payoutWarningLayout;
            }
            if (linearLayout != null) {
                linearLayout.setVisibility(0);
            }
        } else {
            ProfilePartLayoutBinding binding9 = this.layoutBinding;
            if (binding9 != null) {
                binding9.headerBackgroundView.setBackgroundResource(2131231384);
            }
            ProfilePartLayoutBinding binding10 = this.layoutBinding;
            if (binding10 != null) {
                ((TextView) binding10.balanceText).setBackgroundResource(2131230959);
            }
            ProfilePartLayoutBinding binding11 = this.layoutBinding;
            if (binding11 != null) {
                ((TextView) binding11.balanceText).setTextColor(ColorResources.getColor(getContext(), 2131100576));
            }
            ProfilePartLayoutBinding binding12 = this.layoutBinding;
            if (binding12 != null) {
                linearLayout = (LinearLayout) binding12.payoutWarningLayout;
            }
            if (linearLayout != null) {
                linearLayout.setVisibility(8);
            }
        }
    }

    /**
     * Replaces any previous listener; passing null stops all action codes from being delivered.
     */
    public final void setUserActionListener(ValueCallback userActionListener) {
        this.actionListener = userActionListener;
    }
}
