package com.velvalix.app.helper;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.velvalix.app.LocalConfig;

/**
 * Formats the distance between two points for lists and store headers: meters below one
 * kilometer, kilometers with one decimal below ten, whole kilometers beyond.
 */
public class DistanceHelper
{
  public static String formatDistance(LatLng from, LatLng to)
  {
    float[] results = new float[1];
    Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
    float meters = results[0];
    if (meters < 1000.0F)
      return String.format(LocalConfig.DEFAULT_LOCALE, "%d m", Math.round(meters));
    if (meters < 10000.0F)
      return String.format(LocalConfig.DEFAULT_LOCALE, "%.1f km", meters / 1000.0F);
    return String.format(LocalConfig.DEFAULT_LOCALE, "%d km", Math.round(meters / 1000.0F));
  }
}
