/*
 * Keeps LocationData available as a Type for parsing with Gson.
 */
package app.shopping;

import com.velvalix.app.repository.model.LocationData;

import typeinfo.TypeReference;

public final class LocationDataTypeToken extends TypeReference<LocationData> {}
