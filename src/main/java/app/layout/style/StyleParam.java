package app.layout.style;

/**
 * The icon that a toggle's checkable button shows in one state.
 */
public class StyleParam {
}
