package binding;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding shared by several screens: each screen fills the views its layout has and leaves
 * the others null. The int argument of the constructors names the layout (3: main screen, 4: user
 * history list).
 */
public final class ActivityBinding {
    public View root;
    public final int layoutKind;

    // main screen (3)
    public BottomNavigationView bottomNav;
    public View content;
    public Object toolbar;

    // user history list (4)
    public Object progressLayout;
    public Object recyclerView;

    // preferences screen
    public Object blinkingDotsSwitch;
    public Object colorModeRadioGroup;
    public Object languageLayout;
    public Object languageValueText;
    public Object startScreenRadioGroup;
    public Object startScreenFirstButton;
    public Object startScreenSecondButton;
    public Object startScreenThirdButton;
    public Object startScreenFourthButton;
    public Object startScreenFifthButton;

    /** An empty binding whose views the screen sets one by one. */
    public ActivityBinding() {
        this.layoutKind = 0;
    }

    public ActivityBinding(View root, Object progressLayout, Object recyclerView, int layoutKind) {
        this.root = root;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.layoutKind = layoutKind;
    }

    public ActivityBinding(View root, BottomNavigationView bottomNav, View content, Object toolbar, int layoutKind) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.content = content;
        this.toolbar = toolbar;
        this.layoutKind = layoutKind;
    }
}
