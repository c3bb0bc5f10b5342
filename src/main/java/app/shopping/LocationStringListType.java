package app.shopping;

import java.util.List;

import x6.a_2;

/**
 * Same type argument as StringListType; only the class itself differs.
 */
public final class LocationStringListType extends a_2<List<? extends String>> {
}
