package app.shopping;

import java.util.ArrayList;

/**
 * Its type, ArrayList<Integer>, tells Gson in getStoreMapFilters to read numbers as Integer, not
 * Double.
 */
public final class IntegerListTypeToken extends x6.a_2<ArrayList<Integer>>
{
}
