/*
 * Abstract description of one request to dispatch: a converter to bytes, parameters, a payload
 * event, a name and a context. These are assembled through the nested Builder, whose setters
 * return the builder for chaining until build. The converter, parameters and payload members are
 * package-private.
 */
package app.model;

abstract class DispatchRequest {

    abstract Converter<?, byte[]> converter();

    public abstract RequestParameters parameters();

    abstract SendRequest.Event<?> payload();

    public abstract String name();

    public abstract DispatchContext context();

    public abstract static class Builder {

        abstract Builder converter(final Converter<?, byte[]> converter);

        abstract Builder parameters(final RequestParameters parameters);

        abstract Builder payload(final SendRequest.Event<?> payload);

        public abstract Builder name(final String request);

        public abstract DispatchRequest build();

        public abstract Builder context(final DispatchContext context);

    }
}
