/*
 * Looks up objects by class: subclasses supply the three kinds of providers, and the two concrete
 * methods resolve them at once.
 */
package app.model;

import java.util.Set;

public abstract class ClassRegistry {
    public abstract <T> LazyProvider<T> getProvider(Class<T> cls);

    public abstract <T> InstanceProvider<T> getOptionalProvider(Class<T> cls);

    public abstract <T> InstanceProvider<Set<T>> getSetProvider(Class<T> cls);

    /**
     * Package-private, so only classes in this package can extend it.
     */
    ClassRegistry() {
    }

    /**
     * Returns null when no optional provider exists for the class; otherwise returns whatever that
     * provider yields.
     */
    public <T> T getInstance(Class<T> cls) {
        InstanceProvider<T> optionalProvider = getOptionalProvider(cls);
        if (optionalProvider == null) {
            return null;
        }
        return optionalProvider.get();
    }

    public <T> Set<T> getInstances(Class<T> cls) {
        return (Set) getSetProvider(cls).get();
    }
}
