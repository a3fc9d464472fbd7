/*
 * A non-dismissible web-container screen whose address and single allowed address prefix come from
 * string resources; its primary action forwards a confirmation to the hosting context, which must
 * implement LogoTarget, and returns true.
 */
package app.model;

import java.util.Collections;

public final class ListScreen extends BaseScreen {
    static {
        new Marker((byte) 0);
    }

    private LogoTarget callback;
    private java.util.HashMap cache;

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement LogoTarget;
        // onPrimaryAction depends on this field.
        this.callback = (LogoTarget) context;
    }

    @Override
    public final int getScreenNameResId() {
        return 2131887600;
    }

    @Override
    protected final java.lang.String getUrl() {
        java.lang.String url = getString(2131887769);
        return url;
    }

    @Override
    protected final java.util.List<java.lang.String> getAllowedUrls() {
        // Only one entry: BaseScreen's base URL with a resource string appended.
        java.util.List<java.lang.String> singletonList = Collections.singletonList(getBaseUrl() + resolveString(2131887875));
        return singletonList;
    }

    @Override
    protected final boolean isDismissible() {
        return false;
    }

    @Override
    protected final boolean onPrimaryAction() {
        LogoTarget logoTarget = this.callback;
        logoTarget.onConfirmed();
        return true;
    }

    /**
     * Takes no arguments; the screen's content is fixed by resources.
     */
    public static final ListScreen newInstance() {
        return new ListScreen();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    public interface LogoTarget {
        void onConfirmed();
    }
}
