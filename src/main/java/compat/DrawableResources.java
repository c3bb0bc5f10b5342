package compat;

/** The same lookups as resources.DrawableResources, under the name some callers import. */
public final class DrawableResources extends resources.DrawableResources {
}
