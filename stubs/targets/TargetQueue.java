// Stands for a library's queue of targets that wait for a helper to be set (the release build's name TargetQueue; the library is not identified): helper, the pending targets, and the current one.
package targets;

import java.util.LinkedList;

public class TargetQueue {
    public Object helper;
    public Object pending = new LinkedList();
    public Object current;
}
