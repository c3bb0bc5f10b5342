/*
 * Holds one static, mutable list that any code can reach.
 */
package app.consent2;

import java.util.ArrayList;

public abstract class ConsentListHolder {
    public static final ArrayList pendingItems = new ArrayList();
}
