// Stand-in for the Airship SDK (AirshipConfigOptions.Builder, under the name the tracking code gives it; the SDK is not served): holds the settings; build() hands them on as they are.
package airshipconfig;

import java.util.List;

public class OptionsBuilder {
    public String developmentAppKey;
    public String developmentAppSecret;
    public String productionAppKey;
    public String productionAppSecret;
    public Boolean inProduction;
    public int notificationIcon;
    public int notificationAccentColor;
    public String notificationChannel;
    public String site;
    public List<String> urlAllowList;
    public boolean featureEnabled;

    /** The options: this builder's settings. */
    public OptionsBuilder build() {
        return this;
    }
}
