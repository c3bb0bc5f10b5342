package com.velvalix.app.repository.model;

import java.util.List;

import x6.a_2;

/**
 * getStringArrayAllValue passes this subclass's getType() to Gson so the result is parsed as
 * List<String>.
 */
public final class AppTrackingState$stringArrayAllValue$1 extends a_2<List<? extends String>> {
}
