package app.shopping;

/**
 * The remote-config experiment variables the app reads: the number of onboarding steps (read at
 * launch) and whether the home screen shows its new content (read by the leaflets tab).
 */
public final class ConfigKeys {
    public static final ConfigKey EXP_ONBOARDING_STEPS = new ConfigKey("onboarding_steps", "steps");
    public static final ConfigKey HOME_SCREEN_NEW_CONTENT = new ConfigKey("home_screen_new_content", "enabled");

    private ConfigKeys() {
    }
}
