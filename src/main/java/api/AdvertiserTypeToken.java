/*
 * Gives Gson the runtime Type of Advertiser through an empty TypeToken subclass.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Advertiser;

public final class AdvertiserTypeToken extends TypeToken<Advertiser> {
}
