/*
 * A non-dismissible web-container screen whose address and single allowed address prefix come from
 * string resources; its primary action passes a confirmation to the hosting context, which must
 * implement LogoTarget, and returns true.
 */
package app.model;

import java.util.Collections;

public final class SafeScreen extends BaseScreen {
    static {
        new Marker((byte) 0);
    }

    private LogoTarget callback;
    private java.util.HashMap cache;

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        // A host that does not implement LogoTarget fails here with ClassCastException; the
        // primary action uses this field.
        this.callback = (LogoTarget) context;
    }

    @Override
    public final int getScreenNameResId() {
        return 2131887956;
    }

    @Override
    protected final java.lang.String getUrl() {
        java.lang.String url = getString(2131887768);
        return url;
    }

    @Override
    protected final java.util.List<java.lang.String> getAllowedUrls() {
        // The single allowed entry is BaseScreen's base URL followed by a resource string.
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
     * No arguments are needed; address and name come from resources.
     */
    public static final SafeScreen newInstance() {
        return new SafeScreen();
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
