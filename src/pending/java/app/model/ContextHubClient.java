/*
 * Shared singleton that builds a ContextHubInfo source from ContextHubManager and wraps it with
 * CursorWrapper.memoize. Both isEnabled and write read the info through that wrapped delegate.
 */
package app.model;

public final class ContextHubClient implements CursorWindow {
    private static final ContextHubClient instance = new ContextHubClient();
    private final CursorWindow<ContextHubInfo> delegate;

    public ContextHubClient() {
        CursorWindow read = CursorWrapper.read(new ContextHubManager());
        this.delegate = CursorWrapper.memoize(read);
    }

    /**
     * Static shortcut that reads the flag through the single shared instance.
     */
    public static boolean isEnabled() {
        return instance.getInfo().isFileLockStateCheckEnabled();
    }

    @Override // app.model.CursorWindow
    public final Object write() {
        return getInfo();
    }

    public final ContextHubInfo getInfo() {
        return this.delegate.write();
    }
}
