package binding;

/**
 * The views of a campaign card, set one by one by the adapter that inflates it. kind names the
 * layout it was made for.
 */
public final class ItemBinding {
    public final int kind;
    public Object contentLayout;
    public Object backgroundCard;
    public Object backgroundImage;
    public Object descriptionView;
    public Object bookmarkIcon;
    public Object thumbnailView;
    public Object nameView;
    public Object validityView;
    public Object bookmarkButton;

    public ItemBinding(int kind) {
        this.kind = kind;
    }
}
