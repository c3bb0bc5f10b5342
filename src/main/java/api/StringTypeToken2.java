/*
 * Supplies Gson with the String Type through a TypeToken subclass with no body.
 */
package api;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken2 extends TypeToken<String> {
}
