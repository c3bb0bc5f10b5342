// Stands for the producer scope of a callback flow (kotlinx.coroutines ProducerScope; release name app.events.EventScope).
package app.events;

public interface EventScope extends EventSink {
}
