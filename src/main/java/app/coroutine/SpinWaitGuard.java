/*
 * Makes each caller draw a ticket and busy-wait until generation equals it, throwing Aa.c_2 after
 * 15 seconds. Ticket drawing is locked; the wait loop is not.
 */
package app.coroutine;

public final class SpinWaitGuard {

    public volatile int counter;
    public volatile int generation;

    public final void spinUntilStale() {
        int ticket;
        // Tickets are drawn under the lock so no two callers get the same one; the first caller
        // also resets generation to 1, so its ticket of 1 matches at once.
        synchronized (this) {
            if (this.counter == 0) {
                this.generation = 1;
            }
            this.counter++;
            ticket = this.counter;
        }
        long startTime = System.currentTimeMillis();

        while (true) {
            long now = System.currentTimeMillis();
            long timeout = 15000;
            // Within this class generation changes only here and in the reset, so a waiter holding
            // ticket 2 is released only once generation reaches 2.
            if (now - startTime >= timeout) {
                this.generation++;
                throw rethrow(new Aa.c_2());
            }

            // The loop has no sleep or yield, so a waiting thread stays busy for up to the full
            // 15000 ms.
            if (ticket == this.generation) {
                return;
            }
        }
    }

    // Throws the given exception without requiring it to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable is thrown unchanged, even when checked.
        throw (T) thrown;
    }
}
