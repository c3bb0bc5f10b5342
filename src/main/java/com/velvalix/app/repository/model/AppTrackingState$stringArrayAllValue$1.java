/*
 * Carries the generic type List<String> so Gson can parse getStringArrayAllValue's JSON.
 */
package com.velvalix.app.repository.model;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class AppTrackingState$stringArrayAllValue$1 extends TypeToken<List<? extends String>> {
}
