/*
 * Gson type token whose type is an ArrayList of Integer.
 */
package app.shopping;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

public final class IntegerListTypeToken extends TypeToken<ArrayList<Integer>>
{
}
