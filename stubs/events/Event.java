// Stands for an event handed along a chain of sinks (the release build's merged event type).
package events;

public class Event {
}
