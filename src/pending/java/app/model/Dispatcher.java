package app.model;

/**
 * Hands a typed payload to a receiver.
 */
public interface Dispatcher<T> {
  void dispatch(Payload<T> payload, Receiver receiver);
}
