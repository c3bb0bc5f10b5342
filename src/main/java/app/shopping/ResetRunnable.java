package app.shopping;

/**
 * Runs once a keyword subscription change has reached the server. Kind 0 drops the cached
 * subscriptions, so the next load fetches them again, and then completes the emitter.
 */
public final class ResetRunnable implements Ce.a_2 {
    public final FavoriteKeywordsRepository repository;
    public final He.a_2 emitter;
    public final int kind;

    public ResetRunnable(FavoriteKeywordsRepository repository, He.a_2 emitter, int kind) {
        this.repository = repository;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        synchronized (this.repository) {
            this.repository.subscriptions = null;
        }
        this.emitter.b();
    }
}
