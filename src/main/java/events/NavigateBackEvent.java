package events;

/**
 * Event posted on the app's event bus when the user leaves the sign-in screens (sign-in intro,
 * sign-in, e-mail verification) by back or up, before the screen closes. It carries nothing.
 */
public final class NavigateBackEvent {
}
