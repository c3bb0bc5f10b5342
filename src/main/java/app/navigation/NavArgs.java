package app.navigation;

/**
 * A navigation argument as the screens read it from a destination's arguments (the stand-in of
 * androidx.navigation.NavArgument, W0.f_2, is one): tag is its default value, for example the tab
 * that the favourites overview opens ("target_tab": 1 advertisers, 2 keywords).
 */
public class NavArgs {
    public Object tag;
}
