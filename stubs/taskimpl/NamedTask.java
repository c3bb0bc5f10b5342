// Stands for OkHttp's named task (the release build's name taskimpl.NamedTask): the owner, the task name and the kind; it runs nothing here.
package taskimpl;

public final class NamedTask {
    public final Object owner;
    public final String name;
    public final int kind;

    public NamedTask(Object owner, String name, int kind) {
        this.owner = owner;
        this.name = name;
        this.kind = kind;
    }
}
