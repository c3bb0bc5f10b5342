package res;

/** The same lookups as resources.ColorResources, under the name some callers import. */
public final class ColorResources extends resources.ColorResources {
}
