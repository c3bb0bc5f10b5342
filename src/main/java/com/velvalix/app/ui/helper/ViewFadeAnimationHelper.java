/*
 * Fades a single view in and out using two reusable alpha animations. Two flags track which
 * animation is running. The listeners make the view VISIBLE when a fade-in starts and GONE when a
 * fade-out ends. Each call first cancels the opposite animation if it is running. It then returns
 * early when the view is already in the target visibility state or the same fade is running.
 * Otherwise it sets the duration and starts the animation.
 */
package com.velvalix.app.ui.helper;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class ViewFadeAnimationHelper
{
    private View targetView;

    /**
     * Each animation is reused, and its duration is set on every call to fadeIn or fadeOut.
     */
    private AlphaAnimation fadeInAnimation  = new AlphaAnimation(0f, 1f);
    private AlphaAnimation fadeOutAnimation = new AlphaAnimation(1f, 0f);

    private boolean fadingIn   = false;
    private boolean fadingOut  = false;

    public ViewFadeAnimationHelper(View targetView)
    {
        this.targetView = targetView;

        fadeInAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation arg0)
            {
                fadingIn = false;
            }

            @Override
            public void onAnimationRepeat(Animation arg0)
            {
            }

            @Override
            public void onAnimationStart(Animation arg0)
            {
                // The view must be visible from the first frame, or the fade-in would animate an
                // invisible view.
                ViewFadeAnimationHelper.this.targetView.setVisibility(View.VISIBLE);
            }
        });

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation arg0)
            {
                // GONE removes the view from layout once it is fully transparent; clearing
                // fadingOut then allows a later fadeIn.
                ViewFadeAnimationHelper.this.targetView.setVisibility(View.GONE);
                fadingOut = false;
            }

            @Override
            public void onAnimationRepeat(Animation arg0)
            {
            }

            @Override
            public void onAnimationStart(Animation arg0)
            {
            }
        });
    }

    public void fadeIn(long duration)
    {
        if(fadingOut)
            fadeOutAnimation.cancel();

        // A view that is already visible is not animated again.
        if(targetView.getVisibility() == View.VISIBLE)
            return;

        // Stops a second call from restarting a fade-in that is already running.
        if(fadingIn)
            return;

        fadingIn = true;
        fadeInAnimation.setDuration(duration);
        targetView.startAnimation(fadeInAnimation);
    }

    public void fadeOut(long duration)
    {
        if(fadingIn)
            fadeInAnimation.cancel();

        // A view that is GONE or INVISIBLE is not faded out.
        if(targetView.getVisibility() != View.VISIBLE)
            return;

        if(fadingOut)
            return;

        fadingOut = true;
        fadeOutAnimation.setDuration(duration);
        targetView.startAnimation(fadeOutAnimation);
    }
}
