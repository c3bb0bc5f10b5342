package app.layout.style;

/**
 * The switch style of a toggle.
 */
public class StyleSpec {
}
