/*
 * Plain holder pairing a text value with an icon value for one onboarding screen. The no-argument
 * constructor leaves both at 0, so they must be set before use.
 */
package com.velvalix.app.model.manip;

public class OnboardingPage {

    private int mTextResource;

    private int mIconResource;

    public OnboardingPage() {
    }

    public OnboardingPage(int textResource, int iconResource) {
        mTextResource = textResource;
        mIconResource = iconResource;
    }

    public int getIconResource() {
        return mIconResource;
    }

    public int getTextResource() {
        return mTextResource;
    }

    public void setIconResource(int iconResource) {
        mIconResource = iconResource;
    }

    public void setTextResource(int textResource) {
        mTextResource = textResource;
    }
}
