/*
 * Abstract base holding the processor count, read once when the class loads, and a raw queue list
 * that stays null until assigned.
 */
package network;

import java.util.ArrayList;

public abstract class TaskPool {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
    public ArrayList queue;
}
