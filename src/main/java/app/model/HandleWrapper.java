package app.model;

/**
 * Wraps an object in a RemoteHandle so it can travel as a binder within the process.
 */
public final class HandleWrapper extends RemoteHandle.Stub {
    private final Object object;

    private HandleWrapper(Object object) {
        this.object = object;
    }

    public static RemoteHandle wrap(Object object) {
        return new HandleWrapper(object);
    }

    public static Object unwrap(RemoteHandle handle) {
        if (handle instanceof HandleWrapper) {
            return ((HandleWrapper) handle).object;
        }
        throw new IllegalArgumentException("Cannot unwrap " + handle);
    }
}
