package app.support;

/**
 * Base of the objects that hand work on to a thread of their own.
 */
public abstract class Dispatcher {
}
