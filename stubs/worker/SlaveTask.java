// Stands for the Facebook SDK's model download task (ModelManager's task): the source it loads from, the file it got and what runs when the file is ready.
package worker;

import java.io.File;

import tasks.TaskSource;

public class SlaveTask {
    public TaskSource source;
    public File file;
    public Runnable onReady;
}
