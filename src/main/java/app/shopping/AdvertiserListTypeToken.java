/*
 * Keeps the generic type List<? extends Advertiser> available at runtime through getType().
 */
package app.shopping;

import com.velvalix.app.model.Advertiser;

import java.util.List;

import typeinfo.TypeReference;

public final class AdvertiserListTypeToken extends TypeReference<List<? extends Advertiser>> {}
