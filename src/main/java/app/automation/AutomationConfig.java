package app.automation;

/**
 * The model of a switch-style toggle in an in-app layout, that a ToggleSwitchView is made for.
 */
public class AutomationConfig {
}
