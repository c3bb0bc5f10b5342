package fa;

/** Told which page of a teaser strip is now shown. */
public interface ClickListener {
    void onPageSelected(int position);
}
