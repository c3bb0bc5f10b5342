// Stands for the sending side of a channel (kotlinx.coroutines SendChannel; release name app.events.EventSink): send hands one element on.
package app.events;

public interface EventSink {
    Object send(Object element);
}
