/*
 * Contract for delivering a typed SendRequest event payload to a given Receiver.
 */
package app.model;

public interface Dispatcher<T> {
  void dispatch(SendRequest.Event<T> payload, Receiver receiver);
}
