// Stands for the small executors of Firebase Messaging (R8 short name d1.b_2); kind 0 runs each task at once on the calling thread.
package d1;

import java.util.concurrent.Executor;

public class b_2 implements Executor {
    public final int kind;

    public b_2(int kind) { this.kind = kind; }

    @Override
    public void execute(Runnable command) { command.run(); }
}
