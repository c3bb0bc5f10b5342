/*
 * Draws a tap-to-focus marker. The constructor inflates a marker layout into this frame and hides
 * it. Each showFocusMarker call moves the marker to the tap point and replays two animations side
 * by side: the outer container shrinks and then fades, while an inner fill image grows and then
 * fades.
 */
package com.google.android.cameraview;

import com.velvalix.app.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

@TargetApi(14)
public class FocusMarkerLayout extends FrameLayout {

    private FrameLayout focusMarkerContainer;
    private ImageView fillImage;

    public FocusMarkerLayout(Context context) {
        this(context, null);
    }

    public FocusMarkerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_focus_marker, this);

        focusMarkerContainer = (FrameLayout) findViewById(R.id.focusMarkerContainer);
        fillImage = (ImageView) findViewById(R.id.fill);

        // Starting fully transparent keeps the marker invisible until the first tap.
        focusMarkerContainer.setAlpha(0);
    }

    public void showFocusMarker(float x, float y) {
        // Both offsets subtract half the container width. Before the first layout that width is 0,
        // so the marker's corner, not its centre, lands on the tap point.
        int diffX = (int) (x - focusMarkerContainer.getWidth() / 2);
        int diffY = (int) (y - focusMarkerContainer.getWidth() / 2);

        focusMarkerContainer.setTranslationX(diffX);
        focusMarkerContainer.setTranslationY(diffY);

        // Listeners are cleared before cancelling because cancel still reports an animation end,
        // which would otherwise start the previous tap's fade-out on the freshly reset marker.
        focusMarkerContainer.animate().setListener(null).cancel();
        fillImage.animate().setListener(null).cancel();

        fillImage.setScaleX(0);
        fillImage.setScaleY(0);
        fillImage.setAlpha(1f);
        focusMarkerContainer.setScaleX(1.36f);
        focusMarkerContainer.setScaleY(1.36f);
        focusMarkerContainer.setAlpha(1);

        // The container's animator keeps the 750 ms delay from the last fade-out, so
        // setStartDelay(0) resets it. Timeline: shrink from 1.36 to 1 over 330 ms, wait 750 ms,
        // fade over 800 ms, gone at 1880 ms.
        focusMarkerContainer.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(0)
                .setDuration(330)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        focusMarkerContainer.animate()
                                .alpha(0f)
                                .setStartDelay(750)
                                .setDuration(800)
                                .setListener(null)
                                .start();
                    }
                })
                .start();

        // The fill grows from 0 to full size in 330 ms, then fades over 800 ms with no delay,
        // vanishing at 1130 ms, well before the ring does.
        fillImage.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(330)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        fillImage.animate()
                                .alpha(0f)
                                .setDuration(800)
                                .setListener(null)
                                .start();
                    }
                })
                .start();
    }
}
