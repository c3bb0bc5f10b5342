package app.sessionstate;

/**
 * A session that a SessionHolder opens and then restores when it takes it.
 */
public interface Session {
    void open();

    void restore();
}
