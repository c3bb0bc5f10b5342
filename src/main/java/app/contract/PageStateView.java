package app.contract;

/**
 * The view side of one leaflet page (LeafletPageFragment): its presenter reaches the page through
 * the fragment itself, so this type adds no members.
 */
public interface PageStateView {
}
