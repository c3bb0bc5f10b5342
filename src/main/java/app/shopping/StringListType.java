package app.shopping;

import java.util.List;

import x6.a_2;

/**
 * Declares no members; only its type argument sets it apart.
 */
public final class StringListType extends a_2<List<? extends String>> {
}
