// Stand-in for the consent SDK's consent saver (Usercentrics, not served): runs its tasks on its scope.
package app.callbacks;

public class ConsentSaver {
    public final Scope scope = new Scope();

    public static class Scope {
        public void launch(Runnable task) {
            task.run();
        }
    }
}
