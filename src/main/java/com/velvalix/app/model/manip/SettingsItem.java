/*
 * One row of the settings screen, made of a title, an optional icon and a SettingsType that tells
 * which action the row stands for. The constructor chosen decides whether the row counts as having
 * an icon.
 */
package com.velvalix.app.model.manip;

public class SettingsItem {
    private String mTitle;
    private int mIcon;
    private boolean mHasIcon;
    private SettingsType mType;

    public SettingsItem(String text, int icon, SettingsType type) {
        mTitle = text;
        mIcon = icon;
        mHasIcon = true;
        mType = type;
    }

    /**
     * The icon-less constructor leaves mIcon at 0 and hasIcon false, so getIcon is meaningful only
     * when hasIcon returns true.
     */
    public SettingsItem(String text, SettingsType type) {
        mTitle = text;
        mHasIcon = false;
        mType = type;
    }

    public int getIcon() {
        return mIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    public SettingsType getmType() {
        return mType;
    }

    public boolean hasIcon() {
        return mHasIcon;
    }

    public void setHasIcon(boolean hasIcon) {
        mHasIcon = hasIcon;
    }

    /**
     * Does not touch mHasIcon; call setHasIcon(true) as well when adding an icon to an icon-less
     * row.
     */
    public void setIcon(int icon) {
        mIcon = icon;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setmType(SettingsType mType) {
        this.mType = mType;
    }

    /**
     * The seven kinds of settings row.
     */
    public static enum SettingsType {
        RATE,
        ALERTS,
        IMPRINT,
        LEGAL,
        ABOUT,
        AGB,
        LIBRARIES
    }
}
