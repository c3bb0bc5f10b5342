package app.shopping;

import java.util.List;

/**
 * Its type, List<? extends Integer>, tells Gson how to parse the shown message ids in
 * getShownMessageIds.
 */
public final class MessageIdListTypeToken extends x6.a_2<List<? extends Integer>> {
}
