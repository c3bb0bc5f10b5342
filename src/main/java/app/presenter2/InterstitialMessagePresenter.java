/*
 * Shows an interstitial message passed in the hosting activity's intent, styles the screen from
 * the message's colours and image, and reports impressions, outcomes and external tracking URLs.
 * bindView is the entry point for both attachView and showLoading. It reads the parcelable
 * message, applies it to the view, dispatches an impression event, records shownAtMillis, sends a
 * page event and registers on the default EventBus. onActionClicked later opens the action URL,
 * reports the outcome through trackOutcome with the time elapsed since shownAtMillis, and finishes
 * the activity. detachView unregisters from the EventBus.
 */
package app.presenter2;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.Navigator;
import app.navigation.NavigationEvent;
import app.presenter.AppUtilsKt;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import androidx.core.graphics.ColorUtils;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.ExternalTracking;
import com.velvalix.app.model.InterstitialMessage;
import com.velvalix.app.model.InterstitialMessageImageURL;
import com.velvalix.app.provider.ExternalTrackingUrlProviderKt;
import com.velvalix.app.provider.ExternalUrlProviderKt;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.ExternalUrl;
import com.velvalix.app.ui.InterstitialMessageActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.squareup.picasso.RequestCreator;
import presentation.StatefulView;
import resources.ColorResources;
import resources.DrawableResources;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InterstitialMessagePresenter extends LoadingPresenter {

    /**
     * Read for the consent string in onActionClicked. It must be set by then, or an
     * uninitialized-property exception is thrown.
     */
    public AppPreferences globalPrefsRepository;
    /**
     * Needed by bindView, trackOutcome and trackInterstitialEvent. Each of them throws an
     * uninitialized-property exception when it is null.
     */
    public TrackingRepository trackingRepository;
    /**
     * Kept across bindView calls, so a later bind whose intent lacks the extra reuses the message
     * read earlier.
     */
    public InterstitialMessage interstitialMessage;
    /**
     * Elapsed realtime at the most recent bindView. trackOutcome measures its duration from this
     * point, and wall-clock changes do not affect it.
     */
    public long shownAtMillis;

    @Override
    public final void detachView() {
        // Undoes the register at the end of bindView, so NavigationEvent stops reaching this
        // presenter once the view is detached.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void attachView(Object view) {
        // attachView and showLoading both route to bindView, so each call re-reads the intent and
        // sends a fresh impression and page event.
        bindView((InterstitialMessageActivity) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        bindView((InterstitialMessageActivity) view);
    }

    @Override
    public final void loadData() {
    }

    public final void bindView(final InterstitialMessageActivity view) {
        // Calls the parent's showLoading directly. Calling the override in this class would
        // re-enter bindView.
        super.showLoading(view);

        Bundle intentExtras = null;
        if (view != null) {
            Intent intent = view.getIntent();
            if (intent != null) {
                intentExtras = intent.getExtras();
            }
        }

        if (intentExtras != null) {
            // The field is overwritten only when the key exists, so an earlier message survives an
            // intent that lacks it.
            if (intentExtras.containsKey("interstitial_message")) {
                final InterstitialMessage interstitialMessage = intentExtras.getParcelable("interstitial_message");
                this.interstitialMessage = interstitialMessage;
            }
        }

        final InterstitialMessage message = this.interstitialMessage;
        // With no message, nothing is styled or tracked here, but shownAtMillis, the page event
        // and the EventBus registration below still happen.
        if (message != null) {
            if (view != null) {
                // Uses the client's mainImageLoader for the message image.
                final ya.x_2 picasso = ((APIClient) apiClient).mainImageLoader;
                final InterstitialMessageActivity activity = (InterstitialMessageActivity) view;

                // Colors from the message, falling back to the app's resources when missing or malformed
                int backgroundColor;
                // parseColor accepts strings such as "#RRGGBB" and "#AARRGGBB". Any exception,
                // including one from a null field, selects the resource colour instead.
                try {
                    backgroundColor = Color.parseColor(message.getBackgroundColor());
                } catch (Exception e) {
                    backgroundColor = ColorResources.getColor(activity, 2131100561);
                }
                int textColor;
                try {
                    textColor = Color.parseColor(message.getTextColor());
                } catch (Exception e) {
                    // Text and button text share the same fallback resource when their own values
                    // fail to parse.
                    textColor = ColorResources.getColor(activity, 2131100576);
                }
                int buttonBackgroundColor;
                try {
                    buttonBackgroundColor = Color.parseColor(message.getButtonBackgroundColor());
                } catch (Exception e) {
                    buttonBackgroundColor = ColorResources.getColor(activity, 2131100543);
                }
                int buttonTextColor;
                try {
                    buttonTextColor = Color.parseColor(message.getButtonTextColor());
                } catch (Exception e) {
                    buttonTextColor = ColorResources.getColor(activity, 2131100576);
                }

                // Very light backgrounds get dark system bar icons
                if (ColorUtils.calculateLuminance(backgroundColor) > 0.949999988079071) {
                    // API 30 and later set the appearance through the WindowInsetsController,
                    // which may be null; older versions use setSystemUiVisibility. Both branches
                    // also paint the status bar with the background colour.
                    if (Build.VERSION.SDK_INT >= 30) {
                        activity.getWindow().setStatusBarColor(backgroundColor);
                        final WindowInsetsController insetsController = activity.getWindow().getDecorView()
                                .getWindowInsetsController();
                        if (insetsController != null) {
                            insetsController.setSystemBarsAppearance(8, 8);
                        }
                    } else {
                        activity.getWindow().setStatusBarColor(backgroundColor);
                        activity.getWindow().getDecorView().setSystemUiVisibility(8192);
                    }
                    activity.getWindow().setNavigationBarColor(backgroundColor);
                } else {
                    activity.getWindow().setNavigationBarColor(backgroundColor);
                    activity.getWindow().setStatusBarColor(backgroundColor);
                }

                // When orientation is 2, the root gets one of two drawables chosen by the same
                // 0.95 luminance threshold. For example, pure white has luminance 1.0 and picks
                // the first drawable.
                if (activity.getResources().getConfiguration().orientation == 2) {
                    if (ColorUtils.calculateLuminance(backgroundColor) >= 0.949999988079071) {
                        final Drawable rootBackground = DrawableResources.getDrawable(activity, 2131230931);
                        ((RelativeLayout) activity.binding.rootView).setBackground(rootBackground);
                    } else {
                        final Drawable rootBackground = DrawableResources.getDrawable(activity, 2131230932);
                        ((RelativeLayout) activity.binding.rootView).setBackground(rootBackground);
                    }
                }
                ((ConstraintLayout) activity.binding.contentView).setBackgroundColor(backgroundColor);

                String title = message.getTitle();
                // buttonLabel starts empty, so a null button text still sets an empty label rather
                // than null.
                String buttonLabel = "";
                if (title == null) {
                    title = "";
                }
                // A null title or body is turned into an empty string first, so a single isEmpty
                // test decides between hiding the view and setting its colour and text.
                if (TextUtils.isEmpty(title)) {
                    ((TextView) activity.binding.titleView).setVisibility(8);
                } else {
                    ((TextView) activity.binding.titleView).setTextColor(textColor);
                    ((TextView) activity.binding.titleView).setText(title);
                }

                String body = message.getBody();
                if (body == null) {
                    body = "";
                }
                if (TextUtils.isEmpty(body)) {
                    ((TextView) activity.binding.bodyView).setVisibility(8);
                } else {
                    ((TextView) activity.binding.bodyView).setTextColor(textColor);
                    ((TextView) activity.binding.bodyView).setText(body);
                }

                final String buttonText = message.getButtonText();
                if (buttonText != null) {
                    buttonLabel = buttonText;
                }
                // The pressed colour lies 33% of the way from the button colour to the background.
                // For example, button #FF0000 on a white background gives about #FF5454.
                final int pressedColor = ColorUtils.blendARGB(buttonBackgroundColor, backgroundColor, 0.33F);
                ((AppCompatButton) activity.binding.buttonView).setText(buttonLabel);
                ((AppCompatButton) activity.binding.buttonView).setTextColor(buttonTextColor);
                // ColorStateList uses the first row whose states all match, so the order matters:
                // pressed, enabled, focused-and-pressed, not enabled, and finally the empty row
                // that matches any other state.
                final ColorStateList buttonTint = new ColorStateList(new int[][]{{android.R.attr.state_pressed},
                        {android.R.attr.state_enabled}, {android.R.attr.state_focused, android.R.attr.state_pressed},
                        {-android.R.attr.state_enabled}, new int[0]},
                        new int[]{pressedColor, buttonBackgroundColor, pressedColor, -16777216, buttonBackgroundColor});
                ((AppCompatButton) activity.binding.buttonView).setBackgroundTintList(buttonTint);

                final InterstitialMessageImageURL imageUrl = message.getMessageImageURL();
                if (imageUrl != null) {
                    // The image width is the activity's dialogSize. The height is a fraction of
                    // the screen height: 0.8 when orientation is 2, otherwise 0.62 on tablet
                    // widths and 0.56 elsewhere. For example, a 2000-pixel-high phone screen in
                    // portrait gives 1120.
                    final int imageWidth = activity.dialogSize;
                    double screenHeight;
                    double heightRatio;
                    if (activity.getResources().getConfiguration().orientation == 2) {
                        screenHeight = AppUtilsKt.getScreenHeight(activity);
                        heightRatio = 0.8;
                    } else {
                        screenHeight = AppUtilsKt.getScreenHeight(activity);
                        heightRatio = activity.isTabletWidth() ? 0.62 : 0.56;
                    }
                    final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth,
                            (int) (screenHeight * heightRatio));
                    params.addRule(14);
                    ((ImageView) activity.binding.imageView).setLayoutParams(params);
                    // Image size bucket follows the available width
                    final RequestCreator request = picasso.load(imageUrl.getUrl(imageWidth >= 0 && imageWidth < 551 ? "medium"
                            : 551 <= imageWidth && imageWidth < 801 ? "large" : "xlarge"));
                    // The load above picks its size bucket from the width: below 551 is "medium",
                    // 551 to 800 is "large", and anything else, including a negative width, is
                    // "xlarge". For example, a dialogSize of 600 loads the large URL. A missing
                    // placeholder drawable fails here before the request starts.
                    final Drawable placeholder = DrawableResources.getDrawable(activity, 2131231758);
                    Intrinsics.checkNotNull(placeholder);
                    request.placeholder(placeholder);
                    // Picasso loads asynchronously into the image view and shows the placeholder
                    // until the image arrives; no callback is given.
                    request.into((ImageView) activity.binding.imageView, null);
                }
                // The content state is set only when both a message and a view are present.
                activity.setStateContent();
            }
            final TrackingRepository trackingRepository = this.trackingRepository;
            // Tracking runs even when the view is null, as long as a message was found.
            if (this.trackingRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                throw null;
            }
            // Each withParam builds on the previous event. Every value reads interstitialMessage
            // again with a null guard and falls back to null. The same five parameters appear in
            // the outcome event in trackOutcome.
            final AppTrackingEvent baseEvent = new AppTrackingEvent(1167);
            final InterstitialMessage messageForId = this.interstitialMessage;
            AppTrackingEvent eventWithId = baseEvent.withParam("Interstitial ID", (messageForId != null) ? Integer.valueOf(messageForId.getId()) : null);
            final InterstitialMessage messageForTitle = this.interstitialMessage;
            final AppTrackingEvent eventWithTitle = eventWithId.withParam("Title", (messageForTitle != null) ? messageForTitle.getTitle() : null);
            final InterstitialMessage messageForBody = this.interstitialMessage;
            final AppTrackingEvent eventWithMessage = eventWithTitle.withParam("Message", (messageForBody != null) ? messageForBody.getBody() : null);
            final InterstitialMessage messageForButton = this.interstitialMessage;
            final AppTrackingEvent eventWithButton = eventWithMessage.withParam("Button", (messageForButton != null) ? messageForButton.getButtonText() : null);
            final InterstitialMessage messageForUrl = this.interstitialMessage;
            trackingRepository.dispatchTrackingEvent(eventWithButton.withParam("Action URL", (messageForUrl != null) ? messageForUrl.getActionUrl() : null));
            // Sends the external tracking URLs of type "impression" after the impression event.
            this.trackInterstitialEvent("impression");
        }
        // Set on every bind, with or without a message, so a later outcome measures its duration
        // from here.
        this.shownAtMillis = SystemClock.elapsedRealtime();
        final TrackingRepository pageTrackingRepository = this.trackingRepository;
        if (this.trackingRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        // The page event goes out even without a message; its last argument is the view's simple
        // class name, or null when there is no view.
        pageTrackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Interstitial message page", (view != null) ? view.getClass().getSimpleName() : null));
        // Registration comes last, so a NavigationEvent can reach onEvent only after the view has
        // been bound.
        EventBus.getDefault().register(this);
    }

    /**
     * Sends one external tracking request for each entry whose type equals the argument exactly.
     * Repeated matching entries are each sent, and a null message or null list sends nothing.
     */
    public final void trackInterstitialEvent(final String type) {
        final InterstitialMessage interstitialMessage = this.interstitialMessage;
        if (interstitialMessage != null) {
            final List<ExternalTracking> externalTrackings = interstitialMessage.getExternalTrackings();
            if (externalTrackings != null) {
                for (final ExternalTracking externalTracking : externalTrackings) {
                    if (Intrinsics.areEqual(externalTracking.getType(), type)) {
                        final TrackingRepository trackingRepository = this.trackingRepository;
                        if (this.trackingRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                            throw null;
                        }
                        final InterstitialMessage trackedMessage = this.interstitialMessage;
                        Intrinsics.checkNotNull(trackedMessage);
                        trackingRepository.sendExternalTrackingUrl(ExternalTrackingUrlProviderKt.eventForInterstitialMessage(trackedMessage, externalTracking.getUrl()));
                    }
                }
            }
        }
    }

    /**
     * Adds "Action outcome" and a "Duration" in milliseconds since shownAtMillis to the same five
     * fields as the impression. For example, a click 4500 ms after binding reports 4500. The
     * "click" tracking URLs are sent for both the positive and the neutral outcome.
     */
    public final void trackOutcome(final String actionOutcome) {
        final long durationMillis = SystemClock.elapsedRealtime() - this.shownAtMillis;
        final TrackingRepository trackingRepository = this.trackingRepository;
        if (this.trackingRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        final AppTrackingEvent baseEvent = new AppTrackingEvent(1168);
        final InterstitialMessage messageForId = this.interstitialMessage;
        final AppTrackingEvent eventWithId = baseEvent.withParam("Interstitial ID", (messageForId != null) ? Integer.valueOf(messageForId.getId()) : null);
        final InterstitialMessage messageForTitle = this.interstitialMessage;
        final AppTrackingEvent eventWithTitle = eventWithId.withParam("Title", (messageForTitle != null) ? messageForTitle.getTitle() : null);
        final InterstitialMessage messageForBody = this.interstitialMessage;
        final AppTrackingEvent eventWithMessage = eventWithTitle.withParam("Message", (messageForBody != null) ? messageForBody.getBody() : null);
        final InterstitialMessage messageForButton = this.interstitialMessage;
        final AppTrackingEvent eventWithButton = eventWithMessage.withParam("Button", (messageForButton != null) ? messageForButton.getButtonText() : null);
        final InterstitialMessage messageForUrl = this.interstitialMessage;
        trackingRepository.dispatchTrackingEvent(eventWithButton.withParam("Action URL", (messageForUrl != null) ? messageForUrl.getActionUrl() : null).withParam("Action outcome", actionOutcome).withParamDuration("Duration", durationMillis));
        this.trackInterstitialEvent("click");
    }

    public final void onActionClicked() {
        final InterstitialMessage interstitialMessage = this.interstitialMessage;
        String actionUrl;
        // The positive path needs a non-empty action URL. A null message, a null URL or an empty
        // string takes the neutral branch.
        if (interstitialMessage != null && (actionUrl = interstitialMessage.getActionUrl()) != null && actionUrl.length() > 0) {
            final Navigator navigator = this.navigator;
            final Object currentView = this.view;
            final InterstitialMessage messageForLink = this.interstitialMessage;
            Intrinsics.checkNotNull(messageForLink);
            final String linkUrl = messageForLink.getActionUrl();
            Intrinsics.checkNotNull(linkUrl);
            final Uri parse = Uri.parse(linkUrl);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
            // A URL the navigator handles as a deep link stops here; only an unhandled one is
            // opened as an external URL.
            if (!navigator.handleDeepLink(currentView, parse, "Interstitial message page")) {
                try {
                    final InterstitialMessage clickedMessage = this.interstitialMessage;
                    final AppPreferences globalPrefsRepository = this.globalPrefsRepository;
                    if (globalPrefsRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                        throw null;
                    }
                    // A null consent string is replaced with an empty one before the click URL is
                    // built.
                    final String consentString = globalPrefsRepository.getConsentString();
                    String consent = consentString;
                    if (consentString == null) {
                        consent = "";
                    }
                    final ExternalUrl urlForInterstitialMessageClick = ExternalUrlProviderKt.urlForInterstitialMessageClick(clickedMessage, consent);
                    String renderExternalUrl;
                    if (urlForInterstitialMessageClick != null) {
                        renderExternalUrl = urlForInterstitialMessageClick.renderExternalUrl();
                    } else {
                        renderExternalUrl = null;
                    }
                    final Navigator externalNavigator = this.navigator;
                    final Object externalView = this.view;
                    String targetUrl = renderExternalUrl;
                    // When the provider returns no URL, the raw action URL is opened instead.
                    if (renderExternalUrl == null) {
                        final InterstitialMessage fallbackMessage = this.interstitialMessage;
                        Intrinsics.checkNotNull(fallbackMessage);
                        targetUrl = fallbackMessage.getActionUrl();
                        Intrinsics.checkNotNull(targetUrl);
                    }
                    externalNavigator.getClass();
                    Navigator.openExternalUrl(externalView, targetUrl);
                } catch (Exception ex) {
                    final Object[] logArgs = new Object[1];
                    final InterstitialMessage failedMessage = this.interstitialMessage;
                    Intrinsics.checkNotNull(failedMessage);
                    logArgs[0] = failedMessage.getActionUrl();
                    Intrinsics.checkNotNull(logArgs[0]);
                    d2.d_2.v(logArgs);
                }
            }
            // Reported as positive whether the deep link was handled, the external URL opened, or
            // that attempt threw.
            this.trackOutcome("positive");
        } else {
            this.trackOutcome("neutral");
            final InterstitialMessageActivity interstitialMessageView = (InterstitialMessageActivity) this.view;
            if (interstitialMessageView != null) {
                interstitialMessageView.finish();
            }
        }
        // The activity is finished after either branch.
        final InterstitialMessageActivity finishingView = (InterstitialMessageActivity) this.view;
        if (finishingView != null) {
            finishingView.finish();
        }
    }

    /**
     * Any NavigationEvent received while registered opens maintenance mode for the current view,
     * whatever the event contains.
     */
    @Subscribe
    public final void onEvent(final NavigationEvent navigationEvent) {
        final Navigator navigator = this.navigator;
        final Object currentView = this.view;
        navigator.getClass();
        Navigator.openMaintenanceMode(currentView);
    }
}
