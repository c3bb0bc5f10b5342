package views;

/** The same lookups as helpers.ViewFinder, under the name some callers import. */
public final class ViewFinder extends helpers.ViewFinder {
}
