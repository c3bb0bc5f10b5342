package fa;

/** A home-screen teaser strip whose auto scrolling the screen pauses and resumes. */
public interface TapTeaserCallback {
}
