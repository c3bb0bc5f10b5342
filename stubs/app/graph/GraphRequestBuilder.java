// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.graph;

import java.util.concurrent.Executor;

public final class GraphRequestBuilder {
    private GraphRequestBuilder() {
    }

    /** The indexing request: never sent here. */
    public static Object newRequest(String tree, com.facebook.AccessToken token, Executor executor) {
        return tree;
    }
}
