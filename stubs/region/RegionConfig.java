// Stands for the consent SDK's server region setting (merged by the release build into region.RegionConfig); the SDK is not served, so the default region stays.
package region;

public class RegionConfig {
    public enum Region { DEFAULT, EU }

    public Region region = Region.DEFAULT;
}
