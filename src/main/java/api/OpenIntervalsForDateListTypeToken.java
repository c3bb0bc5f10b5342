/*
 * Gson type token for ArrayList<OpenIntervalsForDate>, so Gson builds that concrete list class.
 */
package api;

import com.velvalix.app.model.OpenIntervalsForDate;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class OpenIntervalsForDateListTypeToken extends TypeToken<ArrayList<OpenIntervalsForDate>> {
}
