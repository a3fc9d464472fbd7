package app.model;

/**
 * Which fields and classes the JSON binder leaves out; the default leaves none out.
 */
public final class ProtoOutputStream {
    public static final ProtoOutputStream write = new ProtoOutputStream();
}
