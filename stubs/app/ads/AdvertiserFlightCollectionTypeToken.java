// Stands for Airship's PermissionRequestResult (the release build's name AdvertiserFlightCollectionTypeToken): create is notDetermined, the answer when no permission could be asked. Airship never takes off here.
package app.ads;

public final class AdvertiserFlightCollectionTypeToken {
    public final String status;

    private AdvertiserFlightCollectionTypeToken(String status) {
        this.status = status;
    }

    public static AdvertiserFlightCollectionTypeToken create() {
        return new AdvertiserFlightCollectionTypeToken("not_determined");
    }
}
