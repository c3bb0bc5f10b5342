/*
 * Serializable holder for one tutorial page, pairing a page value with a background color int. The
 * no-argument constructor leaves both at 0.
 */
package com.velvalix.app.model.manip;

import java.io.Serializable;

public class TutorialPage implements Serializable {

    private int mPageResource;
    private int mBackgroundColor;

    public TutorialPage() {
    }

    public TutorialPage(int id, int backgroundColor) {
        mPageResource = id;
        mBackgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getPageResource() {
        return mPageResource;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public void setPageResource(int pageResource) {
        mPageResource = pageResource;
    }
}
