// Stands for an entry of the consent SDK's preference center (merged by the release build into consent.ConsentItem); the SDK is not served, so there are none.
package consent;

public class ConsentItem {
}
