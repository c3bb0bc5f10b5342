package fa;

/** Receives the item a part view reports, such as the ad collection or industry tapped. */
public interface Consumer {
    void accept(Object value);
}
