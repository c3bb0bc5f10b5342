// Stands for the release build's own copy of Gson's TreeTypeAdapter, whose Gson (com.google.gson.i_2) is in b; the served Gson keeps its TreeTypeAdapter's Gson private.
package gsoncopy;

public final class TreeTypeAdapter {
    public final com.google.gson.i_2 b;

    public TreeTypeAdapter(com.google.gson.i_2 gson) {
        this.b = gson;
    }
}
