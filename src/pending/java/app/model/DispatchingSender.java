/*
 * Sends one payload event by wrapping it in a newly built request, together with the name,
 * context, parameters and converter fixed at construction. It then hands that request and the
 * caller's callback to the dispatcher.
 */
package app.model;

public final class DispatchingSender<T> implements PayloadSender<T> {

    private final RequestDispatcher dispatcher;
    private final RequestParameters parameters;
    private final Converter<T, byte[]> converter;
    private final DispatchContext inflater;
    private final String name;

    public DispatchingSender(final DispatchContext inflater,
                             final String name,
                             final RequestParameters parameters,
                             final Converter<T, byte[]> converter,
                             final RequestDispatcher dispatcher) {
        this.inflater = inflater;
        this.name = name;
        this.parameters = parameters;
        this.converter = converter;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void send(final SendRequest.Event<T> predicate,
                           final ResultCallback responseCallback) {
        // Every send builds a new request, so nothing from one call carries over into the next.
        dispatcher.run(new AsyncContext.Builder()
                .context(inflater).payload(predicate).name(name).converter(converter)
                .parameters(parameters).build(), responseCallback);
    }
}
