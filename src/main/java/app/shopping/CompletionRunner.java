package app.shopping;

/**
 * Completes the given emitter when run.
 */
public final class CompletionRunner implements Ce.a_2 {
    // every variant completes the emitter
    public final int variant;
    public final He.a_2 emitter;

    public CompletionRunner(He.a_2 emitter, int variant) {
        this.variant = variant;
        this.emitter = emitter;
    }

    /**
     * Only completes; errors must be routed through a separate callback.
     */
    @Override
    public final void run() {
        this.emitter.b();
    }
}
