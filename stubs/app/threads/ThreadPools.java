// Stands for that library's thread-bound context lookup (the release build's name app.threads.ThreadPools): the context object of the calling thread, here the thread itself.
package app.threads;

public final class ThreadPools {
    private ThreadPools() {}

    public static Object getContext() {
        return Thread.currentThread();
    }
}
