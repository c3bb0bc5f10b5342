/*
 * Shows an ad card for an AdCollection that slides sideways in and out. The constructor inflates
 * the card layout and wires its click listeners. setData stores the collection and loads its front
 * image. show and hide move the view horizontally with a 200 ms linear animation. The shown flag
 * controls both movement and reporting: show and hide return early when the flag already matches,
 * and reportAdView reports only while shown is true. setData needs the loader in picasso set
 * first, and adCollection must be set before reportAdView runs with a listener present.
 */
package com.velvalix.app.ui;

import app.presenter.AppUtilsKt;

import app.ui.MegaDealClickListener;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.velvalix.app.R;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.AdCollectionImageURL;

import app.cache.delegate.TaggedWrapper;

import callbacks.Consumer;
import app.ads.ClickListener;

import ya.D_2;
import ya.x_2;

import kotlin.jvm.internal.Intrinsics;

import app.tasks3.ComponentHolder;

import app.animation.AnimationEndListener;

public final class MegaDealPartView extends FrameLayout {
    public static final int INITIAL_VALUE;
    /**
     * value is the card image view; setData loads the front image into it.
     */
    public final TaggedWrapper binding;
    public AdCollection adCollection;
    public Consumer cardClickCallback;
    public Consumer rootClickCallback;
    public ClickListener adListener;
    public x_2 picasso;
    public boolean shown;
    /**
     * Set to true in the constructor.
     */
    public boolean pendingFirstShow;
    // Set by the home screen: whether the screen holding this card is shown to the user.
    public boolean visibleToUser;

    static {
        INITIAL_VALUE = 0;
    }

    public MegaDealPartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(2131558819, this, false);
        addView(inflate);
        int id = R.id.card;
        ImageView image = (ImageView) ViewBindings.findChildViewById(inflate, R.id.card);
        if (image != null) {
            LinearLayout root = (LinearLayout) inflate;
            id = R.id.shadow;
            ImageView shadow = (ImageView) ViewBindings.findChildViewById(inflate, R.id.shadow);
            if (shadow != null) {
                id = R.id.card_container;
                CardView card_container = (CardView) ViewBindings.findChildViewById(inflate, R.id.card_container);
                if (card_container != null) {
                    // The root is passed twice. card_container must exist but is not stored.
                    TaggedWrapper taggedWrapper = new TaggedWrapper(root, image, root, shadow);
                    this.binding = taggedWrapper;
                    this.pendingFirstShow = true;
                    // Tag 0 goes to the card image and tag 1 to the root layout, so the two areas
                    // get separate listeners.
                    image.setOnClickListener(new MegaDealClickListener(this, 0));
                    root.setOnClickListener(new MegaDealClickListener(this, 1));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Moves the given view to x offset f over 200 ms at constant speed. Each builder step is
     * null-checked, so a null at any step means no animation starts.
     */
    public static void animateTranslation(MegaDealPartView megaDealPartView, float f, AnimatorListenerAdapter animatorListenerAdapter) {

        ViewPropertyAnimator animate = megaDealPartView.animate();
        if (animate != null) {
            ViewPropertyAnimator translationX = animate.translationX(f);
            if (translationX != null) {
                ViewPropertyAnimator interpolator = translationX.setInterpolator(new LinearInterpolator());
                if (interpolator != null) {
                    ViewPropertyAnimator duration = interpolator.setDuration(200);
                    if (duration != null) {
                        ViewPropertyAnimator listener = duration.setListener(animatorListenerAdapter);
                        if (listener != null) {
                            listener.start();
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls adListener.onAdShown only while shown is true and a listener is set. It throws if
     * adCollection was never set by setData.
     */
    public final void reportAdView() {
        if (this.shown) {
            ClickListener listener = this.adListener;
            if (listener != null) {
                AdCollection adCollection = this.adCollection;
                if (adCollection != null) {
                    listener.onAdShown(adCollection);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adCollection");
                    throw null;
                }
            }
        }
    }
    /**
     * Called when the home screen is shown again; reports the ad view as reportAdView does.
     */
    public final void onShown() {
        reportAdView();
    }

    public final void hide() {
        if (!this.shown)
        {
            return;
        }

        // The margins are set before the slide starts, with -80 as the third argument.
        AppUtilsKt.setViewMargins(0, 0, -80, this);
        float dimension = getResources().getDimension(2131165884);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int dpToPx = AppUtilsKt.dpToPx(context, dimension);
        float dimension2 = getResources().getDimension(2131165888);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        int dpToPx2 = AppUtilsKt.dpToPx(context2, dimension2);
        // shown is cleared before the animation starts, so a second hide during the slide returns
        // at once.
        this.shown = false;
        // The offset is the difference of the two dimensions, each passed through dpToPx. If they
        // give 300 and 60 px, the card slides 240 px to the right.
        animateTranslation(this, dpToPx - dpToPx2, null);
    }

    public final void show() {
        if (this.shown)
        {
            return;
        }
        // Margins return to zero and shown is set before the slide, so a repeated show returns at
        // once; the end listener receives this view.
        AppUtilsKt.setViewMargins(0, 0, 0, this);
        this.shown = true;
        animateTranslation(this, 0.0f, new AnimationEndListener(7, this));
    }

    public final void setData(AdCollection adCollection) {

        Intrinsics.checkNotNullParameter(adCollection, "adCollection");
        this.adCollection = adCollection;
        // adCollection is already stored when this throws, so the collection stays set even though
        // no image was loaded.
        if (this.picasso == null) {
            throw new RuntimeException("Set picasso first!");
        }
        // Without a front image URL nothing is requested, and the image view keeps whatever it
        // showed before.
        if (adCollection.getFrontImageURL() != null) {
            x_2 loader = this.picasso;
            Intrinsics.checkNotNull(loader);
            AdCollection adCollection2 = this.adCollection;
            if (adCollection2 != null) {
                AdCollectionImageURL frontImageURL = adCollection2.getFrontImageURL();
                Intrinsics.checkNotNull(frontImageURL);
                // Requests the "xlarge" variant of the front image URL. f receives a drawable id
                // before d binds the request to the card image with a ComponentHolder that holds
                // this view.
                D_2 request = loader.d(frontImageURL.getUrl("xlarge"));
                request.f(2131231778);
                request.d((ImageView) this.binding.value, new ComponentHolder(21, this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adCollection");
            throw null;
        }
    }
}
