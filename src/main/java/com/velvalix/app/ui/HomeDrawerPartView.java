/*
 * Drawer panel that swaps among a signed-out, a standard and a signed-in layout by removing its
 * children and inflating the chosen layout into itself. Each swap rebinds the annotated fields and
 * restyles the text. The cached location is reapplied after each swap because inflation discards
 * the old views. Taps on drawer entries are turned into integer action codes and passed to one
 * ItemCallbackListener. The signed-in layout loads the profile image only if setPicasso ran before
 * setStateSignedIn.
 */
package com.velvalix.app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.velvalix.android.R;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.listener.ItemCallbackListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class HomeDrawerPartView extends LinearLayout {

    /**
     * Bound views are replaced by ButterKnife.bind on every inflation; a view absent from the
     * current layout leaves its field null, so code that uses one checks it first.
     */
    @BindView(R.id.drawer_guru_head)
    ImageView mDrawerGuruHead;

    @BindView(R.id.item_home_text)
    TextView mHomeText;

    @BindView(R.id.item_location_text)
    TextView mLocationText;

    @BindView(R.id.location_info_short)
    TextView mLocationInfoShort;

    @BindView(R.id.item_user_data_text)
    TextView mUserDataText;

    @BindView(R.id.item_user_history_text)
    TextView mUserHistoryText;

    @BindView(R.id.item_help_text)
    TextView mHelpText;

    @BindView(R.id.item_settings_text)
    TextView mSettingsText;

    @BindView(R.id.item_settings_sub_text)
    TextView mSettingsSubText;

    @BindView(R.id.sign_in_button)
    Button mSignInButton;

    @BindView(R.id.sign_out_button)
    Button mSignOutButton;

    @BindView(R.id.feedback_button)
    Button mFeedbackButton;

    @BindView(R.id.user_display_name_text)
    TextView mUserDisplayNameText;

    @BindView(R.id.item_user_money_text)
    TextView mUserMoneyText;

    @BindView(R.id.item_user_money_value_text)
    TextView mUserMoneyValueText;

    @BindView(R.id.item_user_payout_message_text)
    TextView mUserPayoutMessageText;

    @BindView(R.id.user_profile_image)
    ImageView mUserProfileImage;

    /**
     * Stays null until setPicasso runs; setStateSignedIn skips the profile image in that case.
     */
    private Picasso picasso;

    /**
     * Lives outside the inflated views, so the location text survives layout swaps and can be set
     * before any signed-in layout exists.
     */
    private LocationData locationInfo;

    private ItemCallbackListener<Integer> userActionListener;


    /**
     * Every constructor starts in the signed-out layout, so the fields are bound even before the
     * owner picks a state.
     */
    public HomeDrawerPartView(Context context) {
        super(context);
        showSignedOutDrawer();
    }

    public HomeDrawerPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showSignedOutDrawer();
    }

    public HomeDrawerPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showSignedOutDrawer();
    }


    /**
     * removeAllViews keeps exactly one layout as a child. inflate with this as root attaches the
     * layout and returns this view, so bind rebinds this view's own fields.
     */
    private void inflateLayout(int layoutId) {
        setOrientation(VERTICAL);
        removeAllViews();
        View view = inflate(getContext(), layoutId, this);
        ButterKnife.bind(view);

        // Styles are reapplied after every inflation because freshly inflated views carry only
        // their XML styling.
        FontHelper.getInstance(getContext())
                .applyStyle(1021, 4.0F, mUserDisplayNameText)
                .applyTextStyle(1081, mUserMoneyText, mUserMoneyValueText)
                .applyTextStyle(1022, mLocationInfoShort, mUserPayoutMessageText, mSettingsSubText)
                .applyTextStyle(1082, mHomeText)
                .applyTextStyle(1081, mLocationText, mUserDataText, mUserHistoryText, mHelpText, mSettingsText)
                .applyTextStyle(1032, mSignInButton, mSignOutButton, mFeedbackButton)
                .setTextColor2(getResources().getColor(R.color.mg_white), mUserDisplayNameText, mUserMoneyText, mUserMoneyValueText, mUserPayoutMessageText)
                .setTextColor2(getResources().getColor(R.color.mg2_primary_dark), mSignInButton)
                .setTextColor2(getResources().getColor(R.color.mg_grey_02), mSignOutButton);

    }


    /**
     * Taps are dropped when no listener is registered.
     */
    private void dispatchUserAction(int action) {
        if (userActionListener != null) {
            userActionListener.onItemCallback(action);
        }
    }


    /**
     * Needs both the cached location and a view to write into. For example, zip code 10115 and
     * place Berlin become "10115 Berlin" using the LocalConfig locale.
     */
    private void updateLocationInfoText() {
        if (locationInfo != null && mLocationInfoShort != null) {
            mLocationInfoShort.setText(String.format(LocalConfig.LOCALE, "%s %s", locationInfo.getZipCode(), locationInfo.getPlaceName()));
        }
    }


    /**
     * Inflates the standard layout and reapplies the cached location.
     */
    public void showStandardDrawer() {
        inflateLayout(R.layout.part_view_drawer_standard);
        updateLocationInfoText();
    }


    /**
     * Also called from each constructor, and later used to return to the signed-out state.
     */
    public void showSignedOutDrawer() {
        inflateLayout(R.layout.part_view_drawer_signed_out);
        updateLocationInfoText();
    }


    @Optional
    @OnClick(R.id.feedback_button)
    public void onFeedbackButtonClick() {
        dispatchUserAction(400);
    }


    /**
     * A tap on the help entry sends 103.
     */
    @Optional
    @OnClick(R.id.item_help)
    public void onItemHelpClick() {
        dispatchUserAction(103);
    }


    /**
     * A tap on the home entry sends 100.
     */
    @Optional
    @OnClick(R.id.item_home)
    public void onItemHomeClick() {
        dispatchUserAction(100);
    }


    /**
     * A tap on the location entry sends 101.
     */
    @Optional
    @OnClick(R.id.item_location)
    public void onItemLocationClick() {
        dispatchUserAction(101);
    }


    /**
     * A tap on the settings entry sends 104.
     */
    @Optional
    @OnClick(R.id.item_settings)
    public void onItemSettingsClick() {
        dispatchUserAction(104);
    }


    /**
     * A tap on the user-data entry sends 212.
     */
    @Optional
    @OnClick(R.id.item_user_data)
    public void onMyDataButtonClick() {
        dispatchUserAction(212);
    }


    /**
     * A tap on the sign-in button sends 200.
     */
    @Optional
    @OnClick(R.id.sign_in_button)
    public void onSignInButtonClick() {
        dispatchUserAction(200);
    }


    /**
     * A tap on the sign-out button sends 201.
     */
    @Optional
    @OnClick(R.id.sign_out_button)
    public void onSignOutButtonClick() {
        dispatchUserAction(201);
    }


    /**
     * A tap on the user-history entry sends 301.
     */
    @Optional
    @OnClick(R.id.item_user_history)
    public void onUserHistoryButtonClick() {
        dispatchUserAction(301);
    }


    /**
     * A tap on the user-money entry sends 211.
     */
    @Optional
    @OnClick(R.id.item_user_money)
    public void onUserPayoutButtonClick() {
        dispatchUserAction(211);
    }


    /**
     * Can be called before or after a layout swap; the text shows now if possible, and again after
     * every later inflation.
     */
    public void setLocationInfo(LocationData locationInfo) {
        this.locationInfo = locationInfo;
        updateLocationInfoText();
    }


    public void setPicasso(Picasso picasso) {
        this.picasso = picasso;
    }


    /**
     * myUserProfile must be non-null: the name lookups below run outside the try block. The layout
     * is swapped first, so every field used afterwards belongs to the signed-in layout.
     */
    public void setStateSignedIn(UserProfile myUserProfile) {
        inflateLayout(R.layout.part_view_drawer_signed_in);
        updateLocationInfoText();

        try {
            if (mUserProfileImage != null && picasso != null) {
                // Clips the picture to an oval with a white border, for both the remote and the
                // default image.
                Transformation transformation = new RoundedTransformationBuilder()
                        .borderColor(Color.WHITE)
                        .oval(true)
                        .build();
                RequestCreator pic;
                // A non-empty URL is loaded at 80 by 80 dp and center-cropped; otherwise the
                // bundled default picture is used.
                if (!TextUtils.isEmpty(myUserProfile.getProfilePictureUrl()))
                    pic = picasso
                            .load(myUserProfile.getProfilePictureUrl())
                            .resize(LayoutHelper.dpToPx(getContext(), 80.0F), LayoutHelper.dpToPx(getContext(), 80.0F))
                            .centerCrop()
                            .transform(transformation);
                else
                    pic = picasso
                            .load(R.drawable.vd_user_profile_pic_default)
                            .transform(transformation);

                pic.into(mUserProfileImage);
            }
        } catch (Exception e) {
            // a failing profile image must not break the drawer
        }

        // The display name falls back in order: full name, first name, last name, email, customer
        // support key, then "n/a". For example, first name "Ann" with an empty last name shows
        // "Ann".
        if (mUserDisplayNameText != null) {
            if (!TextUtils.isEmpty(myUserProfile.getFirstName()) && !TextUtils.isEmpty(myUserProfile.getLastName()))
                mUserDisplayNameText.setText(String.format("%s %s", myUserProfile.getFirstName(), myUserProfile.getLastName()));
            else if (!TextUtils.isEmpty(myUserProfile.getFirstName()))
                mUserDisplayNameText.setText(myUserProfile.getFirstName());
            else if (!TextUtils.isEmpty(myUserProfile.getLastName()))
                mUserDisplayNameText.setText(myUserProfile.getLastName());
            else if (!TextUtils.isEmpty(myUserProfile.getEmail()))
                mUserDisplayNameText.setText(myUserProfile.getEmail());
            else if (!TextUtils.isEmpty(myUserProfile.getCustomerSupportKey()))
                mUserDisplayNameText.setText(myUserProfile.getCustomerSupportKey());
            else
                mUserDisplayNameText.setText("n/a");
        }
        // A null balance leaves the value blank rather than showing a zero amount.
        if (mUserMoneyValueText != null) {
            if (myUserProfile.getBalance() != null)
                mUserMoneyValueText.setText(RegionLocaleHelper.formatEuro(myUserProfile.getBalance().doubleValue(), true));
            else
                mUserMoneyValueText.setText("");
        }

        // The payout message takes no space at all when hidden, because it uses GONE rather than
        // INVISIBLE.
        if (mUserPayoutMessageText != null) {
            if (myUserProfile.getShowPayoutMessage())
                mUserPayoutMessageText.setVisibility(VISIBLE);
            else
                mUserPayoutMessageText.setVisibility(GONE);
        }
    }

    /**
     * Only one listener is held; setting another replaces it, and null turns dispatching off.
     */
    public void setUserActionListener(ItemCallbackListener<Integer> userActionListener) {
        this.userActionListener = userActionListener;
    }
}
