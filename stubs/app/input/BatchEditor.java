// Stands for the input connection that emoji2 edits through (the release build's name app.input.BatchEditor): a batch edit makes several changes arrive as one.
package app.input;

public interface BatchEditor {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
