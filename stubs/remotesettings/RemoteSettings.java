// Stands for the Facebook SDK's fetched app settings (FetchedAppSettings): nothing is fetched here, so no feature is on.
package remotesettings;

public class RemoteSettings {
    public boolean featureEnabled;
}
