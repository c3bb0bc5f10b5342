/*
 * Gson type token for ArrayList<String>, so Gson builds that concrete list class.
 */
package api;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
