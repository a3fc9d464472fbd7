/*
 * Contract for running a built DispatchRequest, with a callback passed alongside it for the
 * result.
 */
package app.model;

public interface RequestDispatcher {

    void run(DispatchRequest request, ResultCallback responseCallback);
}
