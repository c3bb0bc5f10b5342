// Stands for Play services' Clock (the release build's name app.time.Clock): the elapsed time since boot, and the value that marks an unknown time.
package app.time;

public interface Clock {
    long elapsedRealtime();

    long unknownTime();
}
