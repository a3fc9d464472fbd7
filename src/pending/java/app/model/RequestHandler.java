/*
 * Single-method contract that receives a dispatch context, an operation callback and a result
 * callback.
 */
package app.model;

public interface RequestHandler {

    void apply(final DispatchContext animatorInflater,
               final OperationCallback executor,
               final ResultCallback taskResult);
}
