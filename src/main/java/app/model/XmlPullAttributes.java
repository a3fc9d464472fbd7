/*
 * getAdapter checks the shared cache, then the per-thread map of adapters under construction, then
 * asks each factory in order; the finally block clears the in-progress entry and, for the
 * outermost call, the thread's map. Pending adapters forward to their delegate once it is set,
 * letting a type that refers to itself use its own adapter before that adapter is finished.
 */
package app.model;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The JSON binder that Xml builds: it hands out the adapter for a type from the first factory
 * that accepts it, and keeps each adapter once made.
 */
public final class XmlPullAttributes {
    public final FieldNamer fieldNamingStrategy;
    private final List<StrictJarManifestReader> factories;
    private final Map<InputEventReceiver<?>, SignatureNotFoundException<?>> adapters = new ConcurrentHashMap<>();
    // Adapters being made on this thread, so a type that refers to itself gets a forwarding adapter.
    private final ThreadLocal<Map<InputEventReceiver<?>, Pending<?>>> pending = new ThreadLocal<>();

    public XmlPullAttributes(ProtoOutputStream excluder, FieldNamer fieldNamingStrategy,
            Map<Type, ApkSignatureSchemeV3Verifier<?>> instanceCreators, boolean serializeNulls,
            boolean complexMapKeys, boolean escapeHtml, boolean htmlSafe, boolean lenient, boolean generateNulls,
            boolean prettyPrinting, VerbatimX509Certificate certificate, String pattern, int majorVersion,
            int minorVersion, List<StrictJarManifestReader> serializers, List<StrictJarManifestReader> deserializers,
            List<StrictJarManifestReader> factoriesToAdd) {
        this.fieldNamingStrategy = fieldNamingStrategy;
        // Caller-supplied factories come first, so they win over the two built-in ones; the
        // DisplayEventReceiver factory, added last, is the fallback.
        List<StrictJarManifestReader> list = new ArrayList<>(factoriesToAdd);
        list.add(DisplayListCanvas.FACTORY);
        list.add(new DisplayEventReceiver(new StrictJarVerifier(instanceCreators), complexMapKeys));
        this.factories = list;
    }

    @SuppressWarnings("unchecked")
    public <T> SignatureNotFoundException<T> getAdapter(InputEventReceiver<T> type) {
        SignatureNotFoundException<T> cached = (SignatureNotFoundException<T>) adapters.get(type);
        if (cached != null) {
            return cached;
        }
        Map<InputEventReceiver<?>, Pending<?>> calls = pending.get();
        // Only the call that created the thread's map removes it, so nested calls for field types
        // share one map.
        boolean outermost = calls == null;
        if (outermost) {
            calls = new HashMap<>();
            pending.set(calls);
        }
        Pending<T> ongoing = (Pending<T>) calls.get(type);
        if (ongoing != null) {
            // A type already being built on this thread gets its Pending placeholder, which works
            // only after the outer call sets its delegate.
            return ongoing;
        }
        try {
            Pending<T> call = new Pending<>();
            calls.put(type, call);
            for (StrictJarManifestReader factory : factories) {
                SignatureNotFoundException<T> adapter = factory.create(this, type);
                if (adapter != null) {
                    // Setting delegate before returning lets placeholders handed to nested calls
                    // forward to the real adapter.
                    call.delegate = adapter;
                    adapters.put(type, adapter);
                    return adapter;
                }
            }
            // Reached when every factory returns null for the type.
            throw new IllegalArgumentException("cannot handle " + type);
        } finally {
            calls.remove(type);
            if (outermost) {
                pending.remove();
            }
        }
    }

    public <T> SignatureNotFoundException<T> write(InputEventReceiver<T> type) {
        return getAdapter(type);
    }

    public <T> SignatureNotFoundException<T> write(Class<T> type) {
        // Wraps the class in an InputEventReceiver key, so both overloads share one cache.
        return getAdapter(new InputEventReceiver<>(type));
    }

    private static final class Pending<T> extends SignatureNotFoundException<T> {
        SignatureNotFoundException<T> delegate;

        @Override
        public T readValue(InputEventSender in) {
            if (delegate == null) {
                // Using the placeholder before its outer getAdapter call has finished fails here
                // rather than with a null pointer.
                throw new IllegalStateException();
            }
            return delegate.readValue(in);
        }

        @Override
        public void writeValue(InputChannel out, T value) throws IOException {
            if (delegate == null) {
                throw new IllegalStateException();
            }
            delegate.writeValue(out, value);
        }
    }
}
